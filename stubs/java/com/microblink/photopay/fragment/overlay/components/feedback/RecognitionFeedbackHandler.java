/*
 * Stand-in for the scanning library's recognition feedback (the library is not served by any
 * package registry): how an overlay shows recognition progress. No overlay is drawn here.
 */
package com.microblink.photopay.fragment.overlay.components.feedback;

public interface RecognitionFeedbackHandler {

    /** Shows no feedback. */
    RecognitionFeedbackHandler EMPTY = new RecognitionFeedbackHandler() {
    };
}
