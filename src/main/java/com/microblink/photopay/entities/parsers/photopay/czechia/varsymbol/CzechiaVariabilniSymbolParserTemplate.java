package com.microblink.photopay.entities.parsers.photopay.czechia.varsymbol;

/**
 * Template of the Czech variable symbol parser.
 */
public class CzechiaVariabilniSymbolParserTemplate {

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
