/*
 * Produces lowercase hex digests. hash runs a MessageDigest, SHA-1 unless told otherwise, over the
 * UTF-8 bytes of a text, and totp runs HMAC-SHA256 over the current time step with a seed as key.
 * Both turn each byte into two hex digits with integerToHex, which builds digits by repeated
 * division and pads or cuts them through format, leftStr and rightStr.
 */
package hr.ixbedor.mbox.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("unused")
public class CryptoUtility {
    /**
     * Names go straight to MessageDigest.getInstance and Mac.getInstance, so renaming a constant
     * changes the algorithm looked up.
     */
    public enum Algorithm {
        SHA1, SHA256, HmacSHA256
    }

    public static String fillString(char c, int width) {
        StringBuffer b = new StringBuffer();
        for(; width-- > 0; b.append(c));
        return b.toString();
    }

    // Negative width pads/truncates on the left, positive width on the right
    public static String format(String s, int width, char fillChar) {
        int l = 0;
        s = s == null ? "" : s;
        l = s.length();
        // Examples: format("7", -3, '0') gives "007", format("12345", -3, '0') keeps "345", and
        // format("ab", 4, '.') gives "ab..".
        if (width < 0)
            if (l >= -width)
                return rightStr(s, -width);
            else
                return (fillString(fillChar, -width - l) + s);
        else if (width > 0)
            if (l >= width)
                return leftStr(s, width);
            else
                return (s + fillString(fillChar, width - l));
        else
            return "";
    }

    public static String hash(String text) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        return hash(text, Algorithm.SHA1);
    }

    public static String hash(String text, Algorithm algorithm) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        String ls_str = "";
        MessageDigest md = MessageDigest.getInstance(algorithm.name());
        byte[] ltb_digest = md.digest(text.getBytes("UTF-8"));
        // Adding 256 makes each signed byte positive, and the width-2 format keeps the two right
        // digits: byte -1 gives 255, "FF", and byte 16 gives 272, "110", cut to "10".
        for (byte b : ltb_digest)
            ls_str += integerToHex(256 + b, 2);
        return ls_str.toLowerCase();
    }

    public static String integerToHex(int number, int width) {
        return format(integerToHex(number), -width, number < 0 ? 'F' : '0');
    }

    public static String integerToHex(int number) {
        String ls_str = "";
        do {
            int l_b;
            l_b = number % 16;
            // Java's % keeps the dividend's sign, so a negative remainder is moved into 0..15. 48
            // is '0' and 55 + 10 is 'A', so digits come out uppercase.
            l_b = l_b < 0 ? l_b + 16 : l_b;
            ls_str = (char) (l_b < 10 ? 48 + l_b : 55 + l_b) + ls_str;
            number = number / 16;
        }
        while (number != 0);
        return ls_str;
    }

    public static String leftStr(String s, int n) {
        return (s != null ? s.substring(0, (n > s.length()) ? s.length() : n) : null);
    }

    public static String rightStr(String s, int n) {
        return (s != null ? s.substring(s.length() - n >= 0 ? s.length() - n : 0, s.length()) : null);
    }

    // HMAC-SHA256 of the current 30-second time step, keyed with the seed
    public static String totp(String s_seed) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance(Algorithm.HmacSHA256.name());
        // The step number is hashed as its decimal string, so calls in the same step with the same
        // seed give the same digest.
        String ls_value = String.valueOf(System.currentTimeMillis() / 30000);
        mac.init(new SecretKeySpec(s_seed.getBytes("UTF8"), Algorithm.HmacSHA256.name()));
        byte[] ltb_digest = mac.doFinal(ls_value.getBytes("UTF8"));
        String ls_str = "";
        for (byte b : ltb_digest)
            ls_str += integerToHex(256 + b, 2);
        return ls_str.toLowerCase();
    }
}
