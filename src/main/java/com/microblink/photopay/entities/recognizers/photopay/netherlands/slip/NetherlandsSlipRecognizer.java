/*
 * Exposes a native recognizer for Dutch payment slips, together with its result, as Java objects
 * that hold only native pointers. A recognizer comes from a native context, either newly
 * constructed, copied or rebuilt from a parcel, and its Result wraps the result context that
 * Entity.nativeGetNativeResultContext gives for that recognizer. The Result getters read account,
 * IBAN, amount, currency, reference and recipient name from native code on every call. The
 * recipient-name setting and the save and restore methods also pass straight through to the native
 * context. consumeResultFrom copies the result of another Dutch recognizer into this one.
 */
package com.microblink.photopay.entities.recognizers.photopay.netherlands.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.recognizers.Recognizer;
import com.microblink.photopay.entities.recognizers.photopay.PhotoPayUtils;
import com.microblink.photopay.secured.NativeLibraryLoader;

import java.math.BigDecimal;

/**
 * Recognizer for scanning Netherlands payment slips.
 */
public final class NetherlandsSlipRecognizer extends Recognizer<NetherlandsSlipRecognizer.Result> {

    public static final class Result extends com.microblink.photopay.entities.recognizers.Recognizer.Result {

        /**
         * A native result is constructed before anything is read, because readFromParcel needs a
         * live context to fill.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                Result result = new Result(createNativeContext());
                Result.populateFromParcel(result, in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public static native long nativeConstruct();

        public static native long nativeCopy(long ptr);

        public static native void nativeDeserialize(long ptr, byte[] data);

        public static native void nativeDestruct(long ptr);

        public static native byte[] nativeSerialize(long ptr);

        public static native String accountNumberNativeGet(long ptr);

        public static native int amountNativeGet(long ptr);

        public static native String currencyNativeGet(long ptr);

        public static native String ibanNativeGet(long ptr);

        public static native String referenceNativeGet(long ptr);

        public static native String recipientNameNativeGet(long ptr);

        public Result(long nativeContext) {
            super(nativeContext);
        }

        public static long createNativeContext() {
            return nativeConstruct();
        }

        public static void populateFromParcel(Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }

        @Override
        public void restoreState(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public byte[] saveState() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public void releaseNativeContext(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // Wraps the pointer from nativeCopy instead of sharing this context, so releasing one
            // object does not leave the other pointing at freed memory.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Returns account number.
         */
        public String getAccountNumber() {
            return accountNumberNativeGet(getNativeContext());
        }

        /**
         * Returns amount without the currency formal denomination in amount subunits.
         */
        public int getAmount() {
            return amountNativeGet(getNativeContext());
        }

        /**
         * Returns currency.
         */
        public String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        /**
         * Returns IBAN.
         */
        public String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        /**
         * Returns BigDecimal representation of the amount
         */
        public BigDecimal getParsedAmount() {
            // Reads the amount through getAmount each time and hands it to
            // PhotoPayUtils.parseAmount; the BigDecimal is rebuilt on every call, never cached.
            return PhotoPayUtils.parseAmount(getAmount());
        }

        /**
         * Returns payment reference number.
         */
        public String getReferenceNumber() {
            return referenceNativeGet(getNativeContext());
        }

        /**
         * Returns recipient's name.
         */
        public String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            return "Dutch Slip Recognizer";
        }
    }

    static {
        // Loads the native library when the outer class initializes, before any recognizer native
        // method below can run.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<NetherlandsSlipRecognizer> CREATOR = new Parcelable.Creator<NetherlandsSlipRecognizer>() {
        @Override
        public NetherlandsSlipRecognizer createFromParcel(Parcel in) {
            // The native recognizer is allocated first, because the private constructor hands both
            // the context and the parcel to the superclass.
            return new NetherlandsSlipRecognizer(in, NetherlandsSlipRecognizer.createNativeContext());
        }

        @Override
        public NetherlandsSlipRecognizer[] newArray(int size) {
            return new NetherlandsSlipRecognizer[size];
        }
    };

    public static native long nativeConstruct();

    public static native long nativeCopy(long ptr);

    public static native void nativeDeserialize(long ptr, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public static native byte[] nativeSerialize(long ptr);

    public static native void extractRecipientNativeSet(long nativeContext, boolean extract);

    public static native boolean extractRecipientNativeGet(long nativeContext);

    public NetherlandsSlipRecognizer(long nativeContext) {
        // The Result wraps the result context taken from this recognizer's native context, so no
        // separate native result is constructed here.
        super(nativeContext, new NetherlandsSlipRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private NetherlandsSlipRecognizer(Parcel in, long nativeContext) {
        super(nativeContext, new NetherlandsSlipRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Construct new Netherlands Slip Recognizer
     */
    public NetherlandsSlipRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Sets the extractRecipientName property value
     * @param extractRecipientName if recipient's name should be extracted
     */
    public void setExtractRecipientName(boolean extractRecipientName) {
        // The flag is stored only in native state; no Java field mirrors it, so
        // shouldExtractRecipientName reads it back from the same context.
        extractRecipientNativeSet(getNativeContext(), extractRecipientName);
    }

    /**
     * Gets whether recipient's name should be extracted from the slip
     * @return if recipient's name should be extracted
     */
    public boolean shouldExtractRecipientName() {
        return extractRecipientNativeGet(getNativeContext());
    }


    @Override
    public NetherlandsSlipRecognizer clone() {
        // Unlike a parcel round trip, this copies the whole native recognizer, and the copied
        // context then supplies its own result through the constructor.
        return new NetherlandsSlipRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void restoreState(byte[] state) {
        // Restores from bytes produced by saveState; the state goes into the current native
        // context rather than into a new one.
        nativeDeserialize(getNativeContext(), state);
    }

    @Override
    public byte[] saveState() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void releaseNativeContext(long nativeContext) {
        // Frees the context given as argument rather than the one returned by getNativeContext().
        nativeDestruct(nativeContext);
    }

    @Override
    public void consumeResultFrom(Entity other) {
        // Consuming from itself is skipped. A null argument passes this test and then fails
        // instanceof, which raises IllegalArgumentException.
        if (this != other) {
            if (!(other instanceof NetherlandsSlipRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be NetherlandsSlipRecognizer");
            }

            // Passes the other recognizer's result context, not its recognizer context, as the
            // source of the copy.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * The parcel creator calls this to obtain a native recognizer before construction.
     */
    public static long createNativeContext() {
        return NetherlandsSlipRecognizer.nativeConstruct();
    }
}
