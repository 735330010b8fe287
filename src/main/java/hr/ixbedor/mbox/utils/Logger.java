/*
 * Writes log lines to standard output, each starting with a millisecond timestamp and the tag,
 * with an optional detail after a second separator. The Object overload prints "null" for a
 * missing detail and otherwise the detail's toString.
 */
package hr.ixbedor.mbox.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {
    public static SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS");

    public static void log(String TAG, String message) {
        System.out.println(dFormat.format(new Date()) + ": " + TAG + " :: " + message);
    }

    public static void log(String TAG, String message, String detail) {
        System.out.println(dFormat.format(new Date()) + ": " + TAG + " :: " + message + " :: " + detail);
    }

    public static void log(String TAG, String message, Object detail) {
        System.out.println(dFormat.format(new Date()) + ": " + TAG + " :: " + message + " :: " + (detail != null ? detail.toString() : null));
    }
}
