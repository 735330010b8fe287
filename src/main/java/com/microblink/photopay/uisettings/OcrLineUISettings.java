package com.microblink.photopay.uisettings;

import android.content.Intent;

import com.microblink.photopay.activity.OcrLineScanActivity;
import com.microblink.photopay.entities.recognizers.RecognizerBundle;
import com.microblink.photopay.fragment.overlay.basic.BasicOverlaySettings;
import com.microblink.photopay.fragment.overlay.components.settings.ControlsLayoutConfig;
import com.microblink.photopay.fragment.overlay.components.statusmsg.PhotopayStatusMessageTranslator;
import com.microblink.photopay.view.viewfinder.quadview.QuadViewPreset;

/**
 * UI settings for {@link OcrLineScanActivity}.
 */
public class OcrLineUISettings extends PhotopayUISettings {

    /**
     * This key is grouped under "OcrLineScanActivity", apart from the inherited "PhotopayOverlay"
     * key.
     */
    public static final String showInfoMessagesKey = createKey("OcrLineScanActivity", "showInfoMessages");

    /**
     * Creates a new {@link OcrLineUISettings} from the provided intent.
     * @param intent intent from which this overlay settings will be extracted.
     */
    public OcrLineUISettings(Intent intent) {
        super(intent);
    }

    /**
     * Creates a new {@link OcrLineUISettings} which will provide information about completing
     * {@link OcrLineScanActivity} intent with provided recognizer bundle.
     * @param recognizerBundle recognizer bundle that will be used to complete the intent.
     */
    public OcrLineUISettings(RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    /**
     * Sets whether the info messages should be shown to the user or not.
     * Info messages are not shown by default.
     * @param showInfoMessages flag indicating whether info messages should be shown or not
     */
    public void setShowInfoMessages(boolean showInfoMessages) {
        // The flag is only read when createOverlaySettingsBuilder runs, so it must be set before
        // the builder is created.
        putBoolean(showInfoMessagesKey, showInfoMessages);
    }

    /**
     * @return the target activity {@link OcrLineScanActivity}
     */
    @Override
    public Class<?> getTargetActivity() {
        return OcrLineScanActivity.class;
    }

    /**
     * @return builder of overlay settings that will be used with {@link OcrLineScanActivity}.
     */
    @Override
    public BasicOverlaySettings.Builder createOverlaySettingsBuilder() {
        QuadViewPreset preset = QuadViewPreset.DEFAULT_FROM_OCR_LINE_SCAN_ACTIVITY;
        // Info messages are off unless the key was set. The preset and the controls layout both
        // follow this flag, so the status area appears exactly when info messages are enabled.
        if (getBoolean(showInfoMessagesKey, false)) {
            preset = QuadViewPreset.DEFAULT_FROM_OCR_LINE_SCAN_ACTIVITY_WITH_INFO;
        }

        ControlsLayoutConfig controlsLayoutConfig = ControlsLayoutConfig.createDefault();
        if (getBoolean(showInfoMessagesKey, false)) {
            controlsLayoutConfig = ControlsLayoutConfig.createDefaultWithStatus();
        }

        // The feedback handler still uses the inherited display mode, so setOcrResultDisplayMode
        // also applies to this activity.
        return new BasicOverlaySettings.Builder(getRecognizerBundle())
                .setQuadViewPreset(preset)
                .setRecognitionFeedbackHandler(createRecognitionFeedbackHandler(getOcrResultDisplayMode()))
                .setControlsLayoutConfig(controlsLayoutConfig)
                .setStatusMessageTranslator(new PhotopayStatusMessageTranslator());
    }
}
