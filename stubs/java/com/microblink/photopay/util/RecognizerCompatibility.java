/*
 * Stand-in for the scanning library's compatibility check (the library is not served by any
 * package registry). The recognition is a device stand-in that runs wherever the app runs; the
 * camera check stays the app's own (PaymentScanHelper.isScanSupported).
 */
package com.microblink.photopay.util;

import android.content.Context;

public final class RecognizerCompatibility {

    private RecognizerCompatibility() {
    }

    public static RecognizerCompatibilityStatus getRecognizerCompatibilityStatus(Context context) {
        return RecognizerCompatibilityStatus.RECOGNIZER_SUPPORTED;
    }
}
