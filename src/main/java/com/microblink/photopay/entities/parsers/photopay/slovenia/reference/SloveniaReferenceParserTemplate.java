/*
 * Declares an empty outline of the parser and a Result whose toString always returns null.
 */
package com.microblink.photopay.entities.parsers.photopay.slovenia.reference;

public class SloveniaReferenceParserTemplate {

    public class Result {

        /**
         * Returns payment reference.
         * @return payment reference.
         */
        public String toString() { return null; }
    }

    public SloveniaReferenceParserTemplate() {}

}
