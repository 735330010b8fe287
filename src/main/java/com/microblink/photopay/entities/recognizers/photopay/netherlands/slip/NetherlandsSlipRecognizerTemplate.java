/*
 * Carries only the fixed label that NetherlandsSlipRecognizer.Result also returns from toString.
 */
package com.microblink.photopay.entities.recognizers.photopay.netherlands.slip;

/**
 * Template specification of {@link NetherlandsSlipRecognizer}.
 */
public class NetherlandsSlipRecognizerTemplate {

    public static class Result {

        @Override
        public String toString() {
            return "Dutch Slip Recognizer";
        }
    }

}
