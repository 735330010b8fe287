/*
 * Stand-in for the scanning library's overlay status messages (the library is not served by any
 * package registry). No overlay is drawn here.
 */
package com.microblink.photopay.fragment.overlay.components.statusmsg;

public class PhotopayStatusMessageTranslator {
}
