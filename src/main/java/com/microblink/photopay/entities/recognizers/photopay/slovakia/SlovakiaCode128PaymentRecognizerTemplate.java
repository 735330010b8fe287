/*
 * Holds a stateless nested Result whose toString returns the same fixed label as
 * SlovakiaCode128PaymentRecognizer.Result.
 */
package com.microblink.photopay.entities.recognizers.photopay.slovakia;

public class SlovakiaCode128PaymentRecognizerTemplate {
    /**
     * Result of {@link SlovakiaCode128PaymentRecognizer}
     */
    public static class Result {
        @Override
        public String toString() {
            return "Slovakia Code128Payment Recognizer";
        }
    }
}
