package com.microblink.photopay.uisettings;

import android.content.Intent;
import android.os.Parcelable;

import com.microblink.photopay.activity.PhotopayActivity;
import com.microblink.photopay.entities.recognizers.RecognizerBundle;
import com.microblink.photopay.fragment.overlay.basic.BasicOverlaySettings;
import com.microblink.photopay.fragment.overlay.components.feedback.OcrCharsFeedbackHandler;
import com.microblink.photopay.fragment.overlay.components.feedback.OcrDotsFeedbackHandler;
import com.microblink.photopay.fragment.overlay.components.feedback.RecognitionFeedbackHandler;
import com.microblink.photopay.fragment.overlay.components.settings.ControlsLayoutConfig;
import com.microblink.photopay.fragment.overlay.components.statusmsg.PhotopayStatusMessageTranslator;
import com.microblink.photopay.uisettings.options.OcrResultDisplayMode;
import com.microblink.photopay.uisettings.options.OcrResultDisplayUIOptions;
import com.microblink.photopay.view.viewfinder.quadview.QuadViewPreset;

/**
 * UI settings for {@link com.microblink.photopay.activity.PhotopayActivity}.
 */
public class PhotopayUISettings extends BasicScanUISettings implements OcrResultDisplayUIOptions {

    /**
     * Subclasses such as OcrLineUISettings inherit and read this key.
     */
    public static final String ocrResultDisplayModeKey = createKey("PhotopayOverlay", "showOcrResultMode");

    /*
     * Helper method to return a desired {@link RecognitionFeedbackHandler} according to the
     * provided {@link OcrResultDisplayMode}.
     * @param resultDisplayMode mode describing how OCR-ed results should be shown to the user.
     * @return a {@link RecognitionFeedbackHandler} that will be used by the overlay.
     */
    public static RecognitionFeedbackHandler createRecognitionFeedbackHandler(OcrResultDisplayMode resultDisplayMode) {
        // Modes are compared by identity. Any mode other than ANIMATED_DOTS or STATIC_CHARS,
        // including null, falls through to the shared EMPTY handler. The other two branches create
        // a new handler on every call.
        if (resultDisplayMode == OcrResultDisplayMode.ANIMATED_DOTS) {
            return new OcrDotsFeedbackHandler();
        } else if (resultDisplayMode == OcrResultDisplayMode.STATIC_CHARS) {
            return new OcrCharsFeedbackHandler();
        } else {
            return RecognitionFeedbackHandler.EMPTY;
        }
    }

    /**
     * Creates a new {@link PhotopayUISettings} from the provided intent.
     * @param intent intent from which this overlay settings will be extracted.
     */
    public PhotopayUISettings(Intent intent) {
        super(intent);
    }

    /**
     * Creates a new {@link PhotopayUISettings} which will provide information about completing
     * {@link com.microblink.photopay.activity.PhotopayActivity} intent with provided recognizer bundle.
     * @param recognizerBundle recognizer bundle that will be used to complete the intent.
     */
    public PhotopayUISettings(RecognizerBundle recognizerBundle) {
        super(recognizerBundle);
    }

    /**
     * @param mode new mode that describes how OCR results should be shown to the user.
     */
    @Override
    public void setOcrResultDisplayMode(OcrResultDisplayMode mode) {
        // The mode is stored as a Parcelable, so the cast only succeeds when its runtime type
        // implements Parcelable. A null mode passes the cast.
        putParcelable(ocrResultDisplayModeKey, (Parcelable) mode);
    }

    /**
     * @return mode that describes how OCR results should be shown to the user.
     */
    public OcrResultDisplayMode getOcrResultDisplayMode() {
        // ANIMATED_DOTS is returned when no mode was stored, and createOverlaySettingsBuilder
        // repeats this default.
        return  getParcelable(ocrResultDisplayModeKey, OcrResultDisplayMode.ANIMATED_DOTS);
    }

    @Override
    public Class<?> getTargetActivity() {
        return PhotopayActivity.class;
    }

    /**
     * @return builder of overlay settings that will be used with
     *         {@link com.microblink.photopay.activity.PhotopayActivity}.
     */
    @Override
    public BasicOverlaySettings.Builder createOverlaySettingsBuilder() {
        // The status area is always shown here, unlike OcrLineUISettings, where it depends on the
        // info-message flag. The mode is read with the same ANIMATED_DOTS default as
        // getOcrResultDisplayMode, so both must change together.
        return new BasicOverlaySettings.Builder(getRecognizerBundle())
                .setQuadViewPreset(QuadViewPreset.DEFAULT_CORNERS_FROM_PHOTOPAY_ACTIVITY)
                .setRecognitionFeedbackHandler(createRecognitionFeedbackHandler(getParcelable(ocrResultDisplayModeKey, OcrResultDisplayMode.ANIMATED_DOTS)))
                .setControlsLayoutConfig(ControlsLayoutConfig.createDefaultWithStatus())
                .setStatusMessageTranslator(new PhotopayStatusMessageTranslator());
    }
}
