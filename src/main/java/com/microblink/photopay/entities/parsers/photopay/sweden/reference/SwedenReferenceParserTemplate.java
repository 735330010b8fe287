/*
 * Nested Result type whose toString always returns null; nothing else is declared.
 */
package com.microblink.photopay.entities.parsers.photopay.sweden.reference;

public class SwedenReferenceParserTemplate {

    public class Result {

        @Override
        public String toString() {
            return null;
        }

    }
}
