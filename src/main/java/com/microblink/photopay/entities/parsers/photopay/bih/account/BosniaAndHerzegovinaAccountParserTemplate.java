/*
 * Declares a class that holds an inner Result whose toString returns null.
 */
package com.microblink.photopay.entities.parsers.photopay.bih.account;

public class BosniaAndHerzegovinaAccountParserTemplate {
    public class Result {

        @Override
        public String toString() {
            return null;
        }
    }
}
