/*
 * Stand-in for the scanning library's entry class. The scanning library is not served by any
 * package registry, so this small replacement lets the app start. There is no licence key: the
 * licence is always refused (recorded, not thrown), and the refusal stops scanning only.
 */
package com.microblink.photopay;

import android.content.Context;
import android.util.Log;

import com.microblink.photopay.intent.IntentDataTransferMode;

public final class MicroblinkSDK {

    /** Why the licence was refused; null until setLicenseFile has been called. */
    private static String licenceRefusal;

    /**
     * Always refuses: no key is made or accepted here. The app calls this from
     * Application.onCreate without a try/catch, so the refusal is recorded and logged instead of
     * thrown.
     */
    public static void setLicenseFile(String licenseFile, Context context) {
        licenceRefusal = "licence refused: " + licenseFile + " holds no valid key for this stand-in";
        Log.w("MicroblinkSDK", licenceRefusal);
    }

    /**
     * Why scanning is refused; the scan activity meets this before any scan. Without a
     * setLicenseFile call there is no licence at all.
     */
    public static String getLicenceRefusal() {
        return licenceRefusal != null ? licenceRefusal : "licence refused: no licence file set";
    }

    /** Accepted and ignored: the stand-in's recognizers always travel inside the intents. */
    public static void setIntentDataTransferMode(IntentDataTransferMode mode) {
    }
}
