/*
 * Scan activity for field-by-field scanning. It builds FieldByFieldUISettings from an incoming
 * Intent and writes that settings' field-by-field bundle back into an Intent. Overlay and back
 * handling defer to BaseScanActivity.
 */
package com.microblink.photopay.activity;

import android.content.Intent;

import com.microblink.photopay.fragment.overlay.ScanningOverlay;
import com.microblink.photopay.uisettings.FieldByFieldUISettings;
import com.microblink.photopay.uisettings.UISettings;

/**
 * Activity which hosts a {@link ScanningOverlay}
 * for field-by-field scanning.
 */
public final class FieldByFieldScanActivity extends BaseScanActivity {

    /**
     * uiSettings is cast to FieldByFieldUISettings, so it must hold that type, like the object
     * createUISettings returns; any other type throws ClassCastException.
     */
    @Override
    public void saveUISettingsToIntent(Intent intent) {
        ((FieldByFieldUISettings)uiSettings).getFieldByFieldBundle().saveToIntent(intent);
    }

    @Override
    public ScanningOverlay getScanningOverlay() {
        return super.getScanningOverlay();
    }

    @Override
    public UISettings createUISettings(Intent intent) {
        return new FieldByFieldUISettings(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
