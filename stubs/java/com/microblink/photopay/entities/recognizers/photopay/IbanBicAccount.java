/*
 * Stand-in for the scanning library's bank account value (the library is not served by any
 * package registry): an IBAN and its BIC.
 */
package com.microblink.photopay.entities.recognizers.photopay;

public class IbanBicAccount {

    private final String iban;
    private final String bic;

    public IbanBicAccount(String iban, String bic) {
        this.iban = iban;
        this.bic = bic;
    }
}
