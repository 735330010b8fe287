package com.microblink.photopay.entities.parsers.photopay.australia.bpay.reference;

/**
 * <p>
 * <code>AustraliaReferenceParser</code> tries to extract Australian BPAY Reference.
 * </p>
 * <p>
 *     You can get the parsed result by using <code>getReference()</code> method from
 *     <code>AustraliaReferenceParser.Result</code> object:
 *     <pre class="codeSnippet">
 *          String reference = parser.getResult().getReference();
 *          // now the string contains parsed reference
 *     </pre>
 * </p>
 */
public class AustraliaReferenceParserTemplate {

    /**
     * Holds no native state and is unrelated to AustraliaReferenceParser.Result.
     */
    public class Result {

        /**
         *
         * @return the string representation of parsed  Australian BPAY Reference, null if reference is not detected.
         */
        @Override
        public String toString() {
            // Always returns null; the real Result returns the parsed reference here.
            return null;
        }
    }
}
