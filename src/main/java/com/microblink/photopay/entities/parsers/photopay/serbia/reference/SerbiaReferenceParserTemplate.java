/*
 * Declares a nested Result whose toString always returns null; the class holds nothing else.
 */
package com.microblink.photopay.entities.parsers.photopay.serbia.reference;

@SuppressWarnings("unused")
public class SerbiaReferenceParserTemplate {
    /**
     * {@link SerbiaReferenceParserTemplate}'s result
     */
    public class Result {
        @Override
        public String toString() {
            return null;
        }
    }
}
