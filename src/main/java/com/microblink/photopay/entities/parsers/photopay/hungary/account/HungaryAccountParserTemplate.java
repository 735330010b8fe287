/*
 * Declares a nested Result whose toString always returns null.
 */
package com.microblink.photopay.entities.parsers.photopay.hungary.account;

public class HungaryAccountParserTemplate {

    public class Result {
        @Override
        public String toString() {
            return null;
        }
    }
}
