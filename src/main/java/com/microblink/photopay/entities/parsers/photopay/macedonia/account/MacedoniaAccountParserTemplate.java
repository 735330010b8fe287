package com.microblink.photopay.entities.parsers.photopay.macedonia.account;

/**
 * Parser that parses Macedonian Payment Slip and gives result in form of MacedoniaAccountParser#Result.
 */
@SuppressWarnings("unused")
public class MacedoniaAccountParserTemplate {
    /**
     * Result of Macedonian Payment Slip Parser.
     */
    public class Result {
        /**
         * @return string containing line on Macedonian Payment Slip where account is
         */
        @Override
        public String toString() {
            // Always returns null. This template holds no native handle or OCR text.
            return null;
        }
    }

}
