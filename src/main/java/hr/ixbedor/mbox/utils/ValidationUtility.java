package hr.ixbedor.mbox.utils;

import java.util.regex.Pattern;

public class ValidationUtility {

    public static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    /**
     * Digits with an optional leading "+", spaces, "/" and "-" allowed between them; empty is allowed.
     */
    public static final Pattern SIMPLE_PHONE_NUMBER = Pattern.compile("(\\+?[0-9][0-9 /-]*)?");

    public static boolean validateEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean validateSimplePhoneNumber(String phoneNumber) {
        return phoneNumber != null && SIMPLE_PHONE_NUMBER.matcher(phoneNumber).matches();
    }
}
