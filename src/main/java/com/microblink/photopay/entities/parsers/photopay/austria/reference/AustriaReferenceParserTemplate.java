package com.microblink.photopay.entities.parsers.photopay.austria.reference;

/**
 * <p>
 * <code>AustriaReferenceParser</code> tries to extract Austrian payment reference.
 * </p>
 * <p>
 *     You can get the parsed result by using <code>getReference()</code> method from
 *     <code>AustriaReferenceParser.Result</code> object:
 *     <pre class="codeSnippet">
 *          String reference = parser.getResult().getReference();
 *          // now the string contains parsed reference
 *     </pre>
 * </p>
 */
public class AustriaReferenceParserTemplate {

    /**
     * Holds no native state and is unrelated to AustriaReferenceParser.Result.
     */
    public class Result {

        /**
         *
         * @return the string representation of parsed reference, null if reference is not detected.
         */
        @Override
        public String toString() {
            // Always returns null; the real Result returns the parsed reference here.
            return null;
        }
    }
}
