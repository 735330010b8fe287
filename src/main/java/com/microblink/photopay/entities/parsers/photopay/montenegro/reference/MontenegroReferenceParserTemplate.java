/*
 * Declares a nested Result whose toString always returns null; nothing else is defined here.
 */
package com.microblink.photopay.entities.parsers.photopay.montenegro.reference;

@SuppressWarnings("unused")
public class MontenegroReferenceParserTemplate {
    /**
     * {@link MontenegroReferenceParserTemplate}'s result
     */
    public class Result {
        @Override
        public String toString() {
            return null;
        }
    }
}
