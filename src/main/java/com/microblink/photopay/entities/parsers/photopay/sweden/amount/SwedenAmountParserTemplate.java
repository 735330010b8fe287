/*
 * Declares an empty outline of the parser and a Result whose toString always returns null.
 */
package com.microblink.photopay.entities.parsers.photopay.sweden.amount;

public class SwedenAmountParserTemplate {

    public class Result {


        /**
         * Returns payment amount.
         *
         * @return payment amount.
         */
        public String toString() { return null; }
    }

    public SwedenAmountParserTemplate() {}

}
