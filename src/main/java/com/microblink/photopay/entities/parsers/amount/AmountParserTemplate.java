/*
 * Empty holder class; its non-static inner Result needs an enclosing template instance to
 * construct.
 */
package com.microblink.photopay.entities.parsers.amount;

public class AmountParserTemplate {

    public class Result{

        public String toString(){
            return null;
        }
    }
}
