/*
 * Declares an empty outline of the parser and a Result whose toString always returns null.
 */
package com.microblink.photopay.entities.parsers.photopay.sweden.giro;

public class SwedenGiroNumberParserTemplate {

    public class Result {

        /**
         * Returns giro number.
         *
         * @return giro number.
         */
        public String toString() { return null; }
    }

    public SwedenGiroNumberParserTemplate() {}

}
