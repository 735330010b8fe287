/*
 * Declares a class with a non-static inner Result, so each Result needs an enclosing instance.
 */
package com.microblink.photopay.entities.parsers.photopay.bih.reference;

public class BosniaAndHerzegovinaReferenceParserTemplate {
    public class Result {

        @Override
        public String toString() {
            return null;
        }
    }
}
