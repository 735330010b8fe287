/*
 * Provides a non-static inner Result, so creating one needs a template instance; its toString
 * matches CroatiaQrCodePaymentRecognizer.Result.
 */
package com.microblink.photopay.entities.recognizers.photopay.croatia;

public class CroatiaQrCodePaymentRecognizerTemplate {
    public class Result {

        @Override
        public String toString() {
            return "Croatia QrCodePayment Recognizer";
        }

    }
}
