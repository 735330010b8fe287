/*
 * Declares a stateless nested Result whose toString returns the same fixed label as the Result
 * nested in SlovakiaDataMatrixPaymentRecognizer.
 */
package com.microblink.photopay.entities.recognizers.photopay.slovakia;

public class SlovakiaDataMatrixPaymentRecognizerTemplate {
    /**
     * Result of {@link SlovakiaDataMatrixPaymentRecognizer}
     */
    public static class Result {
        @Override
        public String toString() {
            return "Slovakia Data Matrix Payment Recognizer";
        }
    }
}
