/*
 * Holds only the fixed label that SepaQrCodePaymentRecognizer.Result also returns from toString.
 */
package com.microblink.photopay.entities.recognizers.photopay.sepa;

/**
 * Template specification of {@link SepaQrCodePaymentRecognizer}.
 */
public class SepaQrCodePaymentRecognizerTemplate {
    public static class Result {

        @Override
        public String toString() {
            return "Sepa Qr Code Payment Recognizer";
        }
    }

}
