/*
 * Converts amounts between euro and kuna at a fixed rate and builds dual-currency display strings,
 * formatting each side through NumberUtility. Converting to kuna multiplies with no rounding;
 * converting to euro divides and rounds half-up to two decimals.
 */
package hr.ixbedor.mbox.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

@SuppressWarnings("unused")
public class EuroUtility {

    // Conversion Rate: 7.53450 HRK

    public static BigDecimal FIXED_CONVERSION_RATE_HRK_EUR = new BigDecimal("7.53450");

    public static BigDecimal convertEurToHrk(BigDecimal amount) {
        if (amount == null) {
            throw new IllegalArgumentException("conversion to eur not possible - input is null!");
        }
        return amount.multiply(FIXED_CONVERSION_RATE_HRK_EUR);
    }

    public static BigDecimal convertHrkToEur(BigDecimal amount) {
        if (amount == null) {
            throw new IllegalArgumentException("conversion to eur not possible - input is null!");
        }
        // Example: 100 kn / 7.53450 = 13.2722…, rounded to 13.27.
        return amount.divide(FIXED_CONVERSION_RATE_HRK_EUR, 2, RoundingMode.HALF_UP);
    }

    public static String getDualPriceDisplayFromEur(BigDecimal amount) {
        String amountEur = NumberUtility.getCurrencyFormatEur(amount);
        // The kuna value stays unrounded until formatted: 1 € gives 7.53450, so the result reads
        // "1,00 € (7,53 kn)".
        String amountHrk = NumberUtility.getCurrencyFormatHrk(convertEurToHrk(amount));
        return amountEur + " (" + amountHrk + ")";
    }

    public static String getDualPriceDisplayFromHrk(BigDecimal amount) {
        String amountHrk = NumberUtility.getCurrencyFormatHrk(amount);
        String amountEur = NumberUtility.getCurrencyFormatEur(convertHrkToEur(amount));
        return amountHrk + " (" + amountEur + ")";
    }

}
