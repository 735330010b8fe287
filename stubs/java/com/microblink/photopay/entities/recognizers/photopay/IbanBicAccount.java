/*
 * Stand-in for the scanning library's bank account value (the library is not served by any
 * package registry). The tree makes one of an IBAN and its BIC; nothing reads either back, so
 * neither is kept.
 */
package com.microblink.photopay.entities.recognizers.photopay;

public class IbanBicAccount {

    public IbanBicAccount(String iban, String bic) {
    }
}
