/*
 * Result type with no native state: its parsed amount always comes from PhotoPayUtils.parseAmount
 * applied to zero, and its label matches CroatiaSlipRecognizer.Result.
 */
package com.microblink.photopay.entities.recognizers.photopay.croatia.slip;

import com.microblink.photopay.entities.recognizers.photopay.PhotoPayUtils;

import java.math.BigDecimal;

/**
 * Template of the Croatian payment slip recognizer.
 */
public class CroatiaSlipRecognizerTemplate {

    public static class Result {
        public BigDecimal getParsedAmount() {
            return PhotoPayUtils.parseAmount(0);
        }
        @Override
        public String toString() {
            return "Croatia Slip Recognizer";
        }
    }
}
