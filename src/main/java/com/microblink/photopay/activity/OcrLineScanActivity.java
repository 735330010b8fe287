/*
 * Scan activity for single-line text scanning. It builds OcrLineUISettings from an Intent, and on
 * save writes two bundles into an Intent: the high resolution images bundle from the overlay
 * controller, then the settings' recognizer bundle. Overlay and back handling defer to
 * BaseScanActivity.
 */
package com.microblink.photopay.activity;

import android.content.Intent;

import com.microblink.photopay.fragment.overlay.ScanningOverlay;
import com.microblink.photopay.fragment.overlay.basic.BasicOverlayController;
import com.microblink.photopay.uisettings.OcrLineUISettings;
import com.microblink.photopay.uisettings.UISettings;

/**
 * Activity which hosts a {@link ScanningOverlay}
 * for single line of text scanning, and
 * supports returning high resolution images.
 */
public final class OcrLineScanActivity extends BaseScanActivity {

    /**
     * Both casts must hold: overlayController must be a BasicOverlayController and uiSettings an
     * OcrLineUISettings, else ClassCastException.
     */
    @Override
    public void saveUISettingsToIntent(Intent intent) {
        ((BasicOverlayController)overlayController).getHighResImagesBundle().saveToIntent(intent);
        ((OcrLineUISettings)uiSettings).getRecognizerBundle().saveToIntent(intent);
    }

    @Override
    public ScanningOverlay getScanningOverlay() {
        return super.getScanningOverlay();
    }

    @Override
    public UISettings createUISettings(Intent intent) {
        return new OcrLineUISettings(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
