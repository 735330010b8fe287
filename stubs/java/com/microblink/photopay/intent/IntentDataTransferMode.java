/*
 * Stand-in for the scanning library's intent data transfer mode (the scanning library is not
 * served by any package registry). Only the constant the app names.
 */
package com.microblink.photopay.intent;

public enum IntentDataTransferMode {
    PERSISTED_OPTIMISED
}
