package com.microblink.photopay.entities.parsers.photopay.australia.bpay.biller;

/**
 * <p>
 * <code>AustraliaBillerParser</code> tries to extract Australian BPAY Biller Code.
 * </p>
 * <p>
 *     You can get the parsed result by using <code>getBillerCode()</code> method from
 *     <code>AustraliaBillerParser.Result</code> object:
 *     <pre class="codeSnippet">
 *          String billerCode = parser.getResult().getBillerCode();
 *          // now the string contains parsed biller code
 *     </pre>
 * </p>
 */
public class AustraliaBillerParserTemplate {

    /**
     * Holds no native state and is unrelated to AustraliaBillerParser.Result.
     */
    public class Result {

        /**
         *  @return the string representation of parsed Australian BPAY Biller Code, null if Biller Code is not detected.
         */
        @Override
        public String toString() {
            // Always returns null; the real Result returns the parsed code here.
            return null;
        }
    }
}
