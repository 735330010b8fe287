/*
 * Declares a nested Result whose only behaviour is the label also returned by the slip
 * recognizer's Result.
 */
package com.microblink.photopay.entities.recognizers.photopay.switzerland.slip;

public class SwitzerlandSlipRecognizerTemplate {

    public static class Result {

        @Override
        public String toString() {
            return "Swiss Slip Recognizer";
        }

    }

}
