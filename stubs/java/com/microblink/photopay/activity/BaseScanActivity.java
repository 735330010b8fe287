/*
 * Stand-in for the scanning library's scan activity (the library, its camera screen and its
 * native recognition are not served by any package registry; the camera is a device that is not
 * rebuilt). It reads its settings from the intent and then meets the licence check, which refuses
 * every time (MicroblinkSDK): it tells the user and returns RESULT_CANCELED without scanning.
 */
package com.microblink.photopay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.microblink.photopay.MicroblinkSDK;
import com.microblink.photopay.fragment.overlay.ScanningOverlay;
import com.microblink.photopay.uisettings.UISettings;

public abstract class BaseScanActivity extends Activity {

    protected UISettings uiSettings;
    protected ScanningOverlay overlayController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiSettings = createUISettings(getIntent());
        String refusal = MicroblinkSDK.getLicenceRefusal();
        Log.w("BaseScanActivity", "scan refused: " + refusal);
        Toast.makeText(this, refusal, Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    /** The settings this activity was started with. */
    public abstract UISettings createUISettings(Intent intent);

    /** Puts the scan's results into the activity's result intent. */
    public abstract void saveUISettingsToIntent(Intent intent);

    public ScanningOverlay getScanningOverlay() {
        return overlayController;
    }
}
