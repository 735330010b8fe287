/*
 * Formats and parses numbers for display and transfer. Currency and plain display amounts share
 * one Italian-locale DecimalFormat, which each method resets to exactly two fraction digits,
 * giving a comma decimal and dot grouping. Transfer and delocalized values use a fresh
 * English-locale format with no grouping, into which tryDelocalizeNumber turns Croatian-locale
 * input. File sizes step up by 1024 per unit.
 */
package hr.ixbedor.mbox.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtility {
    public static final DecimalFormat currencyFormatter = (DecimalFormat) NumberFormat.getInstance(new Locale("it", "IT"));
    public static final NumberFormat localizedNumberFormat = NumberFormat.getInstance(new Locale("hr", "HR"));

    public static String formatFileSize(Integer fileSizeInBytes) {
        return formatFileSize(fileSizeInBytes, true);
    }

    /**
     * A size is scaled once it reaches 1000, not 1024, so it stays below 1000 in its unit: 1500
     * bytes become 1.4648 KB, shown as 1.5 KB for lists or 1.46 KB otherwise, with the default
     * locale's decimal separator.
     */
    public static String formatFileSize(Integer fileSizeInBytes, boolean forList) {
        if (fileSizeInBytes == null || fileSizeInBytes < 0) {
            return "? KB";
        } else {
            Integer unit = 1000;
            String unitString = "B";
            float size = fileSizeInBytes;
            if (size >= unit) {
                size /= 1024;
                unitString = "KB";
            }
            if (size >= unit) {
                size /= 1024;
                unitString = "MB";
            }
            if (size >= unit) {
                size /= 1024;
                unitString = "GB";
            }
            if (size >= unit) {
                size /= 1024;
                unitString = "TB";
            }
            if (size >= unit) {
                size /= 1024;
                unitString = "PB";
            }
            String sizeString;
            if (size < 10) {
                if (forList) {
                    sizeString = String.format("%.1f", size);
                } else {
                    sizeString = String.format("%.2f", size);
                }
            } else if (size < 100) {
                if (forList) {
                    sizeString = String.format("%.0f", size);
                } else {
                    sizeString = String.format("%.1f", size);
                }
            } else {
                sizeString = String.format("%.0f", size);
            }
            return sizeString + " " + unitString;
        }
    }

    public static String formatFileSizeLong(Integer fileSizeInBytes) {
        return formatFileSize(fileSizeInBytes, false);
    }

    /**
     * Null or non-numeric text yields null instead of an exception.
     */
    public static BigDecimal getBigDecimal(String value) {
        try {
            return new BigDecimal(value);
        } catch (Exception ex) {
            return null;
        }
    }

    public static String getCurrencyFormatEur(BigDecimal amount) {
        currencyFormatter.setMaximumFractionDigits(2);
        currencyFormatter.setMinimumFractionDigits(2);
        try {
            // format throws on a null amount; the catch turns that into "-".
            return currencyFormatter.format(amount) + " €";
        } catch (Exception ex) {
            return "-";
        }
    }

    /**
     * Null entries are skipped, so no arguments or only nulls format as "0,00 €".
     */
    public static String getCurrencyFormatEur(BigDecimal...amounts) {
        BigDecimal amount = new BigDecimal(0);
        for (BigDecimal a : amounts) {
            if (a != null) {
                amount = amount.add(a);
            }
        }
        return getCurrencyFormatEur(amount);
    }

    public static String getCurrencyFormatHrk(BigDecimal amount) {
        currencyFormatter.setMaximumFractionDigits(2);
        currencyFormatter.setMinimumFractionDigits(2);
        try {
            return currencyFormatter.format(amount) + " kn";
        } catch (Exception ex) {
            return "-";
        }
    }

    public static String getCurrencyFormatHrk(BigDecimal...amounts) {
        BigDecimal amount = new BigDecimal(0);
        for (BigDecimal a : amounts) {
            if (a != null) {
                amount = amount.add(a);
            }
        }
        return getCurrencyFormatHrk(amount);
    }

    // Converts an amount in cents to a plain decimal string
    public static String getDelocalizedAmount(int amount) {
        BigDecimal d = new BigDecimal(amount);
        d = d.setScale(2, BigDecimal.ROUND_FLOOR);
        // divide with only a rounding mode keeps the dividend's scale of 2, so 1234 cents give
        // 12.34, printed "12.34". The English format drops trailing zeros, so 1200 prints "12".
        d = d.divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);
        return getGeneralNumberFormat().format(d);
    }

    /**
     * Returns a new instance on each call, so callers may change its digit settings without
     * affecting others.
     */
    public static final NumberFormat getGeneralNumberFormat() {
        Locale locale = Locale.ENGLISH;
        final NumberFormat nformat = NumberFormat.getInstance(locale);
        nformat.setGroupingUsed(false);
        return nformat;
    }

    public static String getNumberFormat(BigDecimal amount) {
        currencyFormatter.setMaximumFractionDigits(2);
        currencyFormatter.setMinimumFractionDigits(2);
        try {
            return currencyFormatter.format(amount);
        } catch (Exception ex) {
            return "-";
        }
    }

    /**
     * Example: 1234.5 becomes "1234.50". Unlike the currency methods, a null amount is not caught
     * here.
     */
    public static String getTransferFormat(BigDecimal amount) {
        NumberFormat nformat = getGeneralNumberFormat();
        nformat.setMinimumFractionDigits(2);
        nformat.setMaximumFractionDigits(2);
        String value = nformat.format(amount);
        return value;
    }

    /**
     * The Croatian format reads a comma as the decimal point and dots as grouping, so "1.234,5"
     * becomes "1234.5". parse reads only a leading number, so trailing text is dropped.
     */
    public static String tryDelocalizeNumber(String value) {
        try {
            Number number = localizedNumberFormat.parse(value);
            value = getGeneralNumberFormat().format(number);
        } catch (Exception ex) {
            // Not a localized number; keep the original value
        }
        return value;
    }
}
