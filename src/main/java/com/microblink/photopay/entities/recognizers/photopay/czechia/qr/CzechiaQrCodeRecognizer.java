/*
 * Wraps a native recognizer for Czech payment QR codes and its result behind Java objects that
 * carry only a native context handle. Result getters forward to static native calls on that
 * handle, with two adding Java-side work: accounts arrive as a String[][] that BankAccountFactory
 * turns into IbanBicAccount objects, and the raw integer amount is turned into a BigDecimal by
 * PhotoPayUtils. The recognizer has one setting, the slower thorough scan flag, kept in native
 * memory. Its Result wraps the result context derived from the recognizer's context, while
 * cloning, serialization, destruction, parcelling and result consumption each hand the handle to a
 * matching native function.
 */
package com.microblink.photopay.entities.recognizers.photopay.czechia.qr;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.recognizers.Recognizer;
import com.microblink.photopay.entities.recognizers.photopay.BankAccountFactory;
import com.microblink.photopay.entities.recognizers.photopay.IbanBicAccount;
import com.microblink.photopay.entities.recognizers.photopay.PhotoPayUtils;
import com.microblink.photopay.results.date.DateResult;
import com.microblink.photopay.secured.NativeLibraryLoader;

import java.math.BigDecimal;
import java.util.List;

/**
 * Recognizer for Czech payment QR codes.
 */
public final class CzechiaQrCodeRecognizer extends Recognizer<CzechiaQrCodeRecognizer.Result> {

    /**
     * Result for {@link com.microblink.photopay.entities.recognizers.photopay.czechia.qr.CzechiaQrCodeRecognizer}.
     */
    public static final class Result extends Recognizer.Result {
        /**
         * Default account chosen from the available accounts.
         */
        public IbanBicAccount getAccount() {
            // Builds the full account list first, then lets PhotoPayUtils.getDefaultAccount pick
            // one from it, so each call re-reads and rebuilds all accounts.
            return PhotoPayUtils.getDefaultAccount(getAvailableAccounts());
        }

        /**
         * All found bank accounts.
         */
        public List<IbanBicAccount> getAvailableAccounts() {
            // Each call fetches the native account table again and builds a new list from it
            // through BankAccountFactory.
            return BankAccountFactory.createIbanBicAccounts(availableAccountsNativeGet(getNativeContext()));
        }

        /**
         * Returns accounts as a two-dimensional string array, one row per account, which
         * BankAccountFactory converts.
         */
        public native static String[][] availableAccountsNativeGet(long nativeContext);

        /**
         * Constant symbol.
         */
        public String getConstantSymbol() {
            return constantSymbolNativeGet(getNativeContext());
        }

        public native static String constantSymbolNativeGet(long nativeContext);

        /**
         * Currency.
         */
        public String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        public native static String currencyNativeGet(long nativeContext);

        /**
         * Payment due date.
         */
        public DateResult getDueDate() {
            // The native side returns the DateResult object itself, so no conversion happens in
            // Java.
            return dueDateNativeGet(getNativeContext());
        }

        public native static DateResult dueDateNativeGet(long nativeContext);

        /**
         * QR form version.
         */
        public String getFormVersion() {
            return formVersionNativeGet(getNativeContext());
        }

        public native static String formVersionNativeGet(long nativeContext);

        /**
         * Order frequency.
         */
        public String getOrderFrequency() {
            return orderFrequencyNativeGet(getNativeContext());
        }

        public native static String orderFrequencyNativeGet(long nativeContext);

        /**
         * Payment description.
         */
        public String getPaymentDescription() {
            return paymentDescriptionNativeGet(getNativeContext());
        }

        public native static String paymentDescriptionNativeGet(long nativeContext);

        /**
         * Payment situation.
         */
        public String getPaymentSituation() {
            return paymentSituationNativeGet(getNativeContext());
        }

        public native static String paymentSituationNativeGet(long nativeContext);

        /**
         * Payment type.
         */
        public String getPaymentType() {
            return paymentTypeNativeGet(getNativeContext());
        }

        public native static String paymentTypeNativeGet(long nativeContext);

        /**
         * Recipient name.
         */
        public String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
        }

        public native static String recipientNameNativeGet(long nativeContext);

        /**
         * Recipient reference.
         */
        public String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        public native static String referenceNativeGet(long nativeContext);

        /**
         * Specific symbol.
         */
        public String getSpecificSymbol() {
            return specificSymbolNativeGet(getNativeContext());
        }

        public native static String specificSymbolNativeGet(long nativeContext);

        /**
         * Variable symbol.
         */
        public String getVariableSymbol() {
            return variableSymbolNativeGet(getNativeContext());
        }

        public native static String variableSymbolNativeGet(long nativeContext);

        /**
         * Raw payment amount.
         */
        public int getAmount() {
            // Raw integer from native memory; use getParsedAmount for a BigDecimal.
            return amountNativeGet(getNativeContext());
        }

        public native static int amountNativeGet(long nativeContext);

        public BigDecimal getParsedAmount() {
            // Reads the current raw amount on every call before parsing it, so no parsed value is
            // kept.
            return PhotoPayUtils.parseAmount(getAmount());
        }

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public Result clone() {
            // The clone wraps a separate context from nativeCopy instead of sharing this handle.
            return new Result(nativeCopy(this.getNativeContext()));
        }

        public native static long nativeCopy(long nativeContext);

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        public native static byte[] nativeSerialize(long nativeContext);

        @Override
        public void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public void destruct(long nativeContext) {
            // Frees the handle given as argument, which the caller supplies.
            nativeDestruct(nativeContext);
        }

        public static native long nativeConstruct();
        public native static void nativeDeserialize(long nativeContext, byte[] data);
        public native static void nativeDestruct(long nativeContext);

        public static long createNativeContext() {
            return nativeConstruct();
        }

        public static void readFromParcel(Result result, Parcel parcel) {
            result.loadFromParcel(parcel);
        }

        @Override
        public String toString() {
            return "Czech QR code";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The empty context must be created before readFromParcel, since loadFromParcel
                // fills that context.
                Result result = new Result(CzechiaQrCodeRecognizer.Result.createNativeContext());
                CzechiaQrCodeRecognizer.Result.readFromParcel(result, in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new CzechiaQrCodeRecognizer.Result[size];
            }
        };
    }
    /**
     * Construct a new CzechiaQrCodeRecognizer
     */
    public CzechiaQrCodeRecognizer() {
        // A fresh native recognizer is created and passed to the long constructor, which also
        // builds the Result.
        this(nativeConstruct());
    }

    @Override
    public void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * @return if slower, but more thorough scanning is enabled.
     */
    public boolean isSlowerThoroughScan() {
        // Reads the flag from native memory each time; no Java field mirrors it.
        return slowerThoroughScanNativeGet(getNativeContext());
    }

    public native static boolean slowerThoroughScanNativeGet(long nativeContext);

    /**
     * @param slowerThoroughScan controls if slower, but more thorough scanning should be enabled.
     */
    public void setSlowerThoroughScan(boolean slowerThoroughScan) {
        // Stored natively, so it affects scans run after this call.
        slowerThoroughScanNativeSet(getNativeContext(), slowerThoroughScan);
    }

    public native static void slowerThoroughScanNativeSet(long nativeContext, boolean slowerThoroughScan);

    @Override
    public byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public CzechiaQrCodeRecognizer clone() {
        // The copy's Result is derived from the copied context by the long constructor, not shared
        // with this recognizer.
        return new CzechiaQrCodeRecognizer(nativeCopy(this.getNativeContext()));
    }

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static long createNativeContext() {
        return CzechiaQrCodeRecognizer.nativeConstruct();
    }

    public static native long nativeConstruct();

    /**
     * Takes the result held by the second context into the recognizer given by the first.
     */
    public static native void nativeConsumeResult(long totalResultNativeContext, long bankSlipResultNativeContext);

    public static final Parcelable.Creator<CzechiaQrCodeRecognizer> CREATOR = new Parcelable.Creator<CzechiaQrCodeRecognizer>() {
        @Override
        public CzechiaQrCodeRecognizer createFromParcel(Parcel in) {
            // Creates the native context first and passes the parcel to the base class through the
            // private constructor.
            return new CzechiaQrCodeRecognizer(in, createNativeContext());
        }

        @Override
        public CzechiaQrCodeRecognizer[] newArray(int size) {
            return new CzechiaQrCodeRecognizer[size];
        }
    };

    public CzechiaQrCodeRecognizer(long nativeContext) {
        // The Result wraps the result context that Entity.nativeGetNativeResultContext derives
        // from this recognizer's context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private CzechiaQrCodeRecognizer(Parcel in, long nativeContext) {
        // Like the long constructor, plus the parcel handed to the base class for restoring state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public void consumeResultFrom(Entity other) {
        // Consuming from the same instance does nothing, so a recognizer is never merged into
        // itself.
        if (this != other) {
            if (other instanceof CzechiaQrCodeRecognizer) {
                nativeConsumeResult(this.getNativeContext(), other.getResult().getNativeContext());
            } else {
                // Only another CzechiaQrCodeRecognizer may supply a result; other Entity types
                // throw IllegalArgumentException.
                throw new IllegalArgumentException("Parameter type has to be CzechiaQrCodeRecognizer");
            }
        }
    }

    static {
        // when this class is loaded into JVM, load the native library
        NativeLibraryLoader.loadLibrary();
    }
}
