/*
 * Plain Result whose toString matches the Hungarian slip result's label.
 */
package com.microblink.photopay.entities.recognizers.photopay.hungary.slip;

public class HungarySlipRecognizerTemplate {

    public static class Result {

        @Override
        public String toString() {
            return "Hungarian Slip Recognizer";
        }
    }
}
