/*
 * Stand-in for the scanning library's result helpers (the library is not served by any package
 * registry).
 */
package com.microblink.photopay.entities.recognizers.photopay;

import java.math.BigDecimal;
import java.util.List;

public final class PhotoPayUtils {

    private PhotoPayUtils() {
    }

    /** A raw amount is in cents (the app reads it so too): 1234 is 12.34. */
    public static BigDecimal parseAmount(int amount) {
        return BigDecimal.valueOf(amount, 2);
    }

    /** The first account found, or null when there is none. */
    public static IbanBicAccount getDefaultAccount(List<IbanBicAccount> accounts) {
        return accounts == null || accounts.isEmpty() ? null : accounts.get(0);
    }
}
