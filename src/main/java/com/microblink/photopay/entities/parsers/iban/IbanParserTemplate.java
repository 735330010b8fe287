package com.microblink.photopay.entities.parsers.iban;

/**
 * Template for parsing IBANs.
 */

public class IbanParserTemplate
{
    /**
     * Default constructor. 
     * */
	public IbanParserTemplate() {
	}

    /**
     * This class describes the result of IBAN parsing
     */
	public class Result {

		
		
        /**
         * @return Always null.
         */
        @Override
        public String toString(){
			// Calling methods on this result throws NullPointerException; string concatenation
			// renders it as "null".
			return null;
		}

	}
}
