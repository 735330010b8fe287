/*
 * Stand-in for the scanning library's compatibility status (the library is not served by any
 * package registry). Only the constant the app names.
 */
package com.microblink.photopay.util;

public enum RecognizerCompatibilityStatus {
    RECOGNIZER_SUPPORTED
}
