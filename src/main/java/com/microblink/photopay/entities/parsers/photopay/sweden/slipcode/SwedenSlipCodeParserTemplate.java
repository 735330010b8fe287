/*
 * Nested Result type whose toString always returns null; no other members exist.
 */
package com.microblink.photopay.entities.parsers.photopay.sweden.slipcode;

public class SwedenSlipCodeParserTemplate {

    public class Result {

        @Override
        public String toString() {
            return null;
        }

    }
}
