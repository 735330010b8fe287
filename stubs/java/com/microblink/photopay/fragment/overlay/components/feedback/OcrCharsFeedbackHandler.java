/*
 * Stand-in for the scanning library's OCR feedback as static characters (the library is not
 * served by any package registry). No overlay is drawn here.
 */
package com.microblink.photopay.fragment.overlay.components.feedback;

public class OcrCharsFeedbackHandler implements RecognitionFeedbackHandler {
}
