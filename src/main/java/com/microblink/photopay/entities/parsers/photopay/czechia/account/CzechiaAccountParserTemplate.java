package com.microblink.photopay.entities.parsers.photopay.czechia.account;

/**
 * Template of the Czech account number parser.
 */
public class CzechiaAccountParserTemplate {

    /**
     * Result of the scan operation.
     */
    public class Result {

        /**
         * Always returns null; this template result has no value to print.
         */
        @Override
        public String toString() {
            return null;
        }

    }

}
