/*
 * Supplies only the fixed label that KosovoSlipRecognizer.Result also returns from toString.
 */
package com.microblink.photopay.entities.recognizers.photopay.kosovo.slip;

/**
 * Template specification of {@link KosovoSlipRecognizer}.
 */
public class KosovoSlipRecognizerTemplate {

    public static class Result {

        @Override
        public String toString() {
            return "Kosovo Slip Recognizer";
        }
    }

}
