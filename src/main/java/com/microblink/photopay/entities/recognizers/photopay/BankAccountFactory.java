/*
 * Turns a two-dimensional string array into a list of IbanBicAccount objects, passing each row's
 * first and second entries to the constructor.
 */
package com.microblink.photopay.entities.recognizers.photopay;

import java.util.ArrayList;
import java.util.List;

public class BankAccountFactory {

  public static List<IbanBicAccount> createIbanBicAccounts(String[][] nativeAccounts) {
    List<IbanBicAccount> accounts = new ArrayList<IbanBicAccount>();

    // A null array gives an empty list, not null.
    if (nativeAccounts == null) {
      return accounts;
    }

    for (String[] nativeAccount : nativeAccounts) {
      accounts.add(new IbanBicAccount(nativeAccount[0], nativeAccount[1]));
    }

    return accounts;
  }
}
