/*
 * Stand-in for the scanning library's basic overlay settings (the library is not served by any
 * package registry). No overlay is drawn (there is no camera), so the builder keeps its settings
 * for no one; it only takes what the tree's UI settings give it.
 */
package com.microblink.photopay.fragment.overlay.basic;

import com.microblink.photopay.entities.recognizers.RecognizerBundle;
import com.microblink.photopay.fragment.overlay.components.feedback.RecognitionFeedbackHandler;
import com.microblink.photopay.fragment.overlay.components.settings.ControlsLayoutConfig;
import com.microblink.photopay.fragment.overlay.components.statusmsg.PhotopayStatusMessageTranslator;
import com.microblink.photopay.view.viewfinder.quadview.QuadViewPreset;

public class BasicOverlaySettings {

    public static class Builder {

        public Builder(RecognizerBundle recognizerBundle) {
        }

        public Builder setQuadViewPreset(QuadViewPreset preset) {
            return this;
        }

        public Builder setRecognitionFeedbackHandler(RecognitionFeedbackHandler handler) {
            return this;
        }

        public Builder setControlsLayoutConfig(ControlsLayoutConfig config) {
            return this;
        }

        public Builder setStatusMessageTranslator(PhotopayStatusMessageTranslator translator) {
            return this;
        }
    }
}
