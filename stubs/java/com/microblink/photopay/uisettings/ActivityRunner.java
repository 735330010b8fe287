/*
 * Stand-in for the scanning library's activity launcher (the library is not served by any
 * package registry).
 */
package com.microblink.photopay.uisettings;

import android.app.Activity;
import android.content.Intent;

public final class ActivityRunner {

    private ActivityRunner() {
    }

    /** Opens the settings' scan activity with the settings (and recognizers) in its intent. */
    public static void startActivityForResult(Activity activity, int requestCode, UISettings settings) {
        Intent intent = new Intent(activity, settings.getTargetActivity());
        settings.saveToIntent(intent);
        activity.startActivityForResult(intent, requestCode);
    }
}
