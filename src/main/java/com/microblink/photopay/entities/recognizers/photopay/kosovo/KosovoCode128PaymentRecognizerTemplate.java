/*
 * Plain Result whose toString matches the Kosovo Code128 payment result's label.
 */
package com.microblink.photopay.entities.recognizers.photopay.kosovo;

public class KosovoCode128PaymentRecognizerTemplate {

    public static class Result {

        @Override
        public String toString() {
            return "Kosovo Code128payment Recognizer";
        }
    }
}
