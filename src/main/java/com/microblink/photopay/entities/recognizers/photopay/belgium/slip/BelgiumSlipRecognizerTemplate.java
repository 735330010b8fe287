/*
 * Provides a Result type whose toString gives the same label as BelgiumSlipRecognizer.Result.
 */
package com.microblink.photopay.entities.recognizers.photopay.belgium.slip;

public class BelgiumSlipRecognizerTemplate {
    public static class Result {

        @Override
        public String toString() {
            return "Belgium Slip Recognizer";
        }

    }
}
