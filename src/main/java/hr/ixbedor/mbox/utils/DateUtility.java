/*
 * Converts timestamps between the stored pattern yyyy-MM-dd HH:mm:ss and display patterns, using
 * three shared SimpleDateFormat instances. getDate and getDateTime parse a stored string and
 * reformat it for display; on failure they log through Logger and return the input unchanged. The
 * other methods build stored-format strings for now or for the bounds of a day.
 */
package hr.ixbedor.mbox.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtility {
    public static final String TAG = "DateUtility";

    public static final SimpleDateFormat dateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat dateTimeDisplayFormatter = new SimpleDateFormat("dd.MM.yyyy. HH:mm");
    public static final SimpleDateFormat dateDisplayFormatter = new SimpleDateFormat("dd.MM.yyyy.");

    public static String getDate(String date) {
        String d;
        try {
            d = dateDisplayFormatter.format(dateTimeFormatter.parse(date));
        } catch (Exception ex) {
            Logger.log(TAG, "Exception while parsing dateTime " + date, ex.getMessage());
            return date;
        }
        return d;
    }

    public static String getDateTime(String date) {
        String d;
        try {
            d = dateTimeDisplayFormatter.format(dateTimeFormatter.parse(date));
        } catch (Exception ex) {
            Logger.log(TAG, "Exception while parsing dateTime " + date, ex.getMessage());
            return date;
        }
        return d;
    }

    public static String getDateTimeCurrent() {
        return dateTimeFormatter.format(new Date());
    }

    /**
     * month is 1-based here and shifted to Calendar's 0-based months. Milliseconds keep the
     * current time's value, which the pattern does not show. A lenient Calendar rolls an
     * out-of-range day, such as 32, into the next month.
     */
    public static String getDateTimeEnd(int year, int month, int day) {
        Calendar dt = Calendar.getInstance();
        dt.set(Calendar.YEAR, year);
        dt.set(Calendar.MONTH, month-1);
        dt.set(Calendar.DAY_OF_MONTH, day);
        dt.set(Calendar.HOUR_OF_DAY, 23);
        dt.set(Calendar.MINUTE, 59);
        dt.set(Calendar.SECOND, 59);
        return dateTimeFormatter.format(dt.getTime());
    }

    /**
     * Pairs with getDateTimeEnd. The fixed-width pattern sorts as text, so the two strings bound
     * one day when compared as strings.
     */
    public static String getDateTimeStart(int year, int month, int day) {
        Calendar dt = Calendar.getInstance();
        dt.set(Calendar.YEAR, year);
        dt.set(Calendar.MONTH, month-1);
        dt.set(Calendar.DAY_OF_MONTH, day);
        dt.set(Calendar.HOUR_OF_DAY, 0);
        dt.set(Calendar.MINUTE, 0);
        dt.set(Calendar.SECOND, 0);
        return dateTimeFormatter.format(dt.getTime());
    }
}
