/*
 * Declares a nested Result whose toString always returns null; the class holds nothing else.
 */
package com.microblink.photopay.entities.parsers.photopay.serbia.account;

@SuppressWarnings("unused")
public class SerbiaAccountParserTemplate {
    /**
     * {@link SerbiaAccountParserTemplate}'s result
     */
    public class Result {

        @Override
        public String toString() {
            return null;
        }
    }
}
