/*
 * Declares a nested Result whose only behaviour is the label also returned by the QR recognizer's
 * Result.
 */
package com.microblink.photopay.entities.recognizers.photopay.switzerland;

public class SwitzerlandQrCodePaymentRecognizerTemplate {

    public static class Result {

        @Override
        public String toString() {
            return "Switzerland Qr Code Payment Recognizer";
        }

    }

}
