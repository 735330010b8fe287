/*
 * Stand-in for the scanning library's OCR feedback as animated dots (the library is not served by
 * any package registry). No overlay is drawn here.
 */
package com.microblink.photopay.fragment.overlay.components.feedback;

public class OcrDotsFeedbackHandler implements RecognitionFeedbackHandler {
}
