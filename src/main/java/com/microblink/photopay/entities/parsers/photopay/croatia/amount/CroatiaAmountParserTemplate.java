/*
 * An outer class nests an inner Result whose toString returns null.
 */
package com.microblink.photopay.entities.parsers.photopay.croatia.amount;

public class CroatiaAmountParserTemplate {
    public class Result {

        @Override
        public String toString() {
            return null;
        }
    }
}
