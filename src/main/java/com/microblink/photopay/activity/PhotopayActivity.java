/*
 * Scan activity for Photopay scanning. It builds PhotopayUISettings from an Intent, and on save
 * writes the overlay controller's high resolution images bundle and then the settings' recognizer
 * bundle into the same Intent. Overlay lookup and back presses go straight to BaseScanActivity.
 */
package com.microblink.photopay.activity;

import android.content.Intent;

import com.microblink.photopay.fragment.overlay.ScanningOverlay;
import com.microblink.photopay.fragment.overlay.basic.BasicOverlayController;
import com.microblink.photopay.uisettings.PhotopayUISettings;
import com.microblink.photopay.uisettings.UISettings;

/**
 * Activity which hosts a {@link ScanningOverlay}
 * for Photopay scanning, and supports returning high resolution
 * images.
 */
public final class PhotopayActivity extends BaseScanActivity {

    /**
     * overlayController must be a BasicOverlayController and uiSettings a PhotopayUISettings; a
     * mismatch in either throws ClassCastException.
     */
    @Override
    public void saveUISettingsToIntent(Intent intent) {
        ((BasicOverlayController)overlayController).getHighResImagesBundle().saveToIntent(intent);
        ((PhotopayUISettings)uiSettings).getRecognizerBundle().saveToIntent(intent);
    }

    @Override
    public ScanningOverlay getScanningOverlay() {
        return super.getScanningOverlay();
    }

    @Override
    public UISettings createUISettings(Intent intent) {
        return new PhotopayUISettings(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
