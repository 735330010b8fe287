/*
 * Gives typed, null-checked access to single settings from the AppParams stored by
 * ApplicationStateData. Every accessor first calls getParams, which builds a new
 * ApplicationStateData and deserialises the stored JSON again on each call, and throws
 * IllegalStateException when nothing is stored. Accessors that return object values also throw
 * when their field is null, so their callers receive either a value or an exception, never null.
 */
package hr.ixbedor.hpmbox.model;

import android.content.Context;

import hr.ixbedor.mbox.model.appUser.AppParams;
import hr.ixbedor.mbox.model.appUser.AppParamsBase;
import hr.ixbedor.mbox.utils.NumberUtility;

import java.math.BigDecimal;

public final class ApplicationStateDataService {

    /**
     * A null Context also ends in this exception, because the reader then has no preferences and
     * returns null.
     */
    public static AppParams getParams(Context context) {
        AppParams params = new ApplicationStateData(context).getAppParams();
        if (params == null) {
            throw new IllegalStateException("app params are null!");
        }
        return params;
    }

    public static Integer getLocktimeout(Context context) {
        AppParams params = getParams(context);
        Integer lockTimeout = params.getLockTimeout();
        if (lockTimeout == null) {
            throw new IllegalStateException("lock timeout from app params is null");
        }
        return lockTimeout;
    }

    /**
     * The boolean flags have no null check of their own; only the absence of stored params makes
     * them throw.
     */
    public static boolean isArchiveEnablingAllowed(Context context) {
        AppParams params = getParams(context);
        return params.isArchiveEnablingAllowed();
    }

    public static boolean isCreateLetterAllowed(Context context) {
        AppParams params = getParams(context);
        return params.isCreateLetterAllowed();
    }

    public static boolean isRegisteredMailAllowed(Context context) {
        AppParams params = getParams(context);
        return params.isRegisteredMailAllowed();
    }

    public static boolean isUpdateRequired(Context context) {
        AppParams params = getParams(context);
        return params.isUpdateRequired();
    }

    public static BigDecimal getMaxPaymentOrderAmount(Context context) {
        AppParams params = getParams(context);
        BigDecimal maxPaymentOrderAmount = params.getMaxPaymentOrderAmount();
        if (maxPaymentOrderAmount == null) {
            throw new IllegalStateException("max payment order amount from app params is null");
        }
        return maxPaymentOrderAmount;
    }

    /**
     * Unlike the other accessors this returns the fee as text produced by
     * NumberUtility.getTransferFormat, not as a number; the fee is read twice from the same
     * deserialised object.
     */
    public static String getIpgPaymentFee(Context context) {
        AppParamsBase params = getParams(context);
        if (params.getIpgPaymentFee() == null) {
            throw new IllegalStateException("payment fee from app params is null");
        }

        return NumberUtility.getTransferFormat(params.getIpgPaymentFee());
    }

    public static Integer getMaxLetterLineCount(Context context) {
        AppParams params = getParams(context);
        Integer maxLetterAllowedLineCount = params.getMaxLetterLineCount();
        if (maxLetterAllowedLineCount == null) {
            throw new IllegalStateException("max letter line count from app params is null");
        }
        return maxLetterAllowedLineCount;
    }

    public static Integer getMaxMessageSize(Context context) {
        AppParams params = getParams(context);
        Integer maxSize = params.getMaxMessageSize();
        if (maxSize == null) {
            throw new IllegalStateException("max message size from app params is null");
        }
        return maxSize;
    }
}
