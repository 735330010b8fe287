package com.microblink.photopay.entities.parsers.photopay.montenegro.account;

/**
 * Parser that parses Montenegro Payment Slip and gives result in form of MontenegroAccountParser#Result.
 */
@SuppressWarnings("unused")
public class MontenegroAccountParserTemplate {
    /**
     * Result of Montenegro Payment Slip Parser.
     */
    public class Result {
        /**
         * @return string containing line on Montenegro Payment Slip where account number is
         */
        @Override
        public String toString() {
            // Always returns null. This template holds no native handle or OCR text.
            return null;
        }
    }

}
