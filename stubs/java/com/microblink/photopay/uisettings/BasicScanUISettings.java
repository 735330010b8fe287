/*
 * Stand-in for the scanning library's settings of a scan activity with recognizers (the library
 * is not served by any package registry). The recognizer bundle travels in the same intent.
 */
package com.microblink.photopay.uisettings;

import android.content.Intent;

import com.microblink.photopay.entities.recognizers.RecognizerBundle;
import com.microblink.photopay.fragment.overlay.basic.BasicOverlaySettings;

public abstract class BasicScanUISettings extends UISettings {

    private final RecognizerBundle recognizerBundle;

    protected BasicScanUISettings(RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    protected BasicScanUISettings(Intent intent) {
        super(intent);
        recognizerBundle = new RecognizerBundle();
        recognizerBundle.loadFromIntent(intent);
    }

    public RecognizerBundle getRecognizerBundle() {
        return recognizerBundle;
    }

    @Override
    public void saveToIntent(Intent intent) {
        super.saveToIntent(intent);
        recognizerBundle.saveToIntent(intent);
    }

    /** The overlay the scan activity draws over the camera. */
    public abstract BasicOverlaySettings.Builder createOverlaySettingsBuilder();
}
