package com.microblink.photopay.entities.parsers.photopay.croatia.reference;

/**
 * Template of the Croatian reference parser.
 */
public class CroatiaReferenceParserTemplate {

    /**
     * Result of the scan operation.
     */
    public class Result {

        /**
         * Always returns null; this template result has no value to print.
         */
        @Override
        public String toString() {
            return null;
        }

    }

}
