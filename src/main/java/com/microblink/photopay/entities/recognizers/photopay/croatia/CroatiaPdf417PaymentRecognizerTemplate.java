/*
 * Provides a non-static inner Result, so creating one needs a template instance; its toString
 * matches CroatiaPdf417PaymentRecognizer.Result.
 */
package com.microblink.photopay.entities.recognizers.photopay.croatia;

public class CroatiaPdf417PaymentRecognizerTemplate {
    public class Result {

        @Override
        public String toString() {
            return "Croatia Pdf417Payment Recognizer";
        }

    }
}
