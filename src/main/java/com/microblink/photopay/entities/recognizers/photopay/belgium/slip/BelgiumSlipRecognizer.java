package com.microblink.photopay.entities.recognizers.photopay.belgium.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.recognizers.Recognizer;
import com.microblink.photopay.entities.recognizers.photopay.PhotoPayUtils;
import com.microblink.photopay.secured.NativeLibraryLoader;

import java.math.BigDecimal;

/**
 * Java wrapper over a native recognizer. Every getter and setter goes through the long native
 * context, and this class keeps no other state in Java fields.
 */
public final class BelgiumSlipRecognizer extends Recognizer<BelgiumSlipRecognizer.Result> {

    static {
        // Runs once at class initialization, before any static native method below can be called.
        // Without the loaded library those calls fail with UnsatisfiedLinkError.
        NativeLibraryLoader.load();
    }

    /**
     * Builds a fresh native recognizer context. The Parcelable creator below calls this to get a
     * context before handing over the parcel.
     */
    public static long createNativeContext() {
        return nativeConstruct();
    }

    /**
     * Only a recognizer context belongs here. Result has its own destruct for result contexts.
     */
    @Override
    public void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public void consumeResultFrom(Entity va) {
        // Consuming from itself returns at once, so the native call never gets the same recognizer
        // as both source and target.
        if (this == va) {
            return;
        }
        // Any other Entity type, including null, gets IllegalArgumentException. The pointer passed
        // on below is untyped, so this check is the only type guard.
        if (!(va instanceof BelgiumSlipRecognizer)) {
            throw new IllegalArgumentException(
                    "Parameter type has to be BelgiumSlipRecognizer");
        }
        final BelgiumSlipRecognizer svb = (BelgiumSlipRecognizer) va;
        // The other recognizer's result context is passed, not its recognizer context.
        nativeConsumeResult(getNativeContext(), svb.getResult()
                .getNativeContext());
    }

    @Override
    public void deserialize(byte[] bytes) {
        // Not implemented for this recognizer
    }

    @Override
    public byte[] serialize() {
        // Not implemented for this recognizer
        return null;
    }

    /**
     * Creates a new recognizer.
     */
    public BelgiumSlipRecognizer() {
        // Each no-arg instance owns a newly constructed native context.
        this(nativeConstruct());
    }

    /**
     * Creates BelgiumSlipRecognizer from native context. For internal use only. Use it with
     * caution.
     */
    public BelgiumSlipRecognizer(long nativeContext) {
        // The Result wraps the result context derived from this native context, so result getters
        // read this recognizer's native state.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Creates the recognizer from a parcel.
     */
    private BelgiumSlipRecognizer(Parcel parcel, long nativeContext) {
        // Same wiring as the public constructor. The parcel goes to the superclass together with
        // the freshly created context.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }


    /**
     * Creates a new instance of this recognizer.
     */
    @Override
    public BelgiumSlipRecognizer clone() {
        // The new instance gets its own context from nativeConstruct, not one derived from this
        // recognizer.
        BelgiumSlipRecognizer copy = new BelgiumSlipRecognizer(nativeConstruct());
        copy.consumeResultFrom(this);
        return copy;
    }


    /*
     * 
     * Native methods
     * 
     */
    public static native long nativeConstruct();
    public static native void nativeDestruct(long thisPtr);
    public static native void nativeConsumeResult(long thisPtr, long resultPtr);

    /**
     * Result class for BelgiumSlipRecognizer.
     */
    public static final class Result extends Recognizer.Result {

        /**
         * Fresh native result context. CREATOR needs one so the parcel data has somewhere to be
         * read into.
         */
        public static long createNativeContext() {
            return nativeConstruct();
        }

        @Override
        public void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * Calls the Parcel overload of deserialize, which is separate from the byte[] overload
         * below.
         */
        public static void readFromParcel(Result result, Parcel parcel) {
            result.deserialize(parcel);
        }

        @Override
        public void deserialize(byte[] bytes) {
            // Writes into the existing native context, so the result must already own one.
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Creates Result from nativeContext.
         *
         * @see com.microblink.photopay.entities.recognizers.Recognizer.Result#Result(long)
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns the currency.
         * @return currency
         */
        public String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        /**
         * Returns the reference of the slip.
         * @return reference of the slip.
         */
        public String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        /**
         * Returns the name of the recipient.
         * @return name of the recipient
         */
        public String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
        }

        /**
         * Returns the amount intended to be paid.
         * @return amount intended to be paid.
         */
        public int getAmount() {
            // Raw integer amount as reported natively. Use getParsedAmount for a BigDecimal.
            return amountNativeGet(getNativeContext());
        }

        /**
         * Returns the amount intended to be paid as a {@link BigDecimal}.
         * @return amount intended to be paid as a BigDecimal.
         */
        public BigDecimal getParsedAmount() {
            // PhotoPayUtils.parseAmount decides how the integer becomes a decimal, including its
            // scale.
            return PhotoPayUtils.parseAmount(getAmount());
        }

        /**
         * Returns the IBAN of the recipient.
         * @return IBAN of the recipient
         */
        public String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Fixed label that does not reflect any scanned data.
            return "Belgium Slip Recognizer";
        }

        /*
         * 
         * Native methods
         * 
         */
        public static native void nativeDeserialize(long thisPtr, byte[] bytes);
        public static native byte[] nativeSerialize(long thisPtr);
        public static native long nativeConstruct();
        public static native void nativeDestruct(long thisPtr);
        public static native String currencyNativeGet(long thisPtr);
        public static native String referenceNativeGet(long thisPtr);
        public static native String recipientNameNativeGet(long thisPtr);
        public static native int amountNativeGet(long thisPtr);
        public static native String ibanNativeGet(long thisPtr);

        @Override
        public Result clone() {
            // Wraps the context returned by nativeCopy rather than sharing this result's context.
            return new Result(nativeCopy(getNativeContext()));
        }

        public static native long nativeCopy(long thisPtr);

        /**
         * Parcelable implementation starts here
         */

        public static final Parcelable.Creator<Result> CREATOR
                = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // The native context must exist before readFromParcel, because deserialization
                // writes into it.
                Result m = new Result(createNativeContext());
                readFromParcel(m, parcel);

                return m;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

    }
    /**
     * Parcelable implementation starts here
     */
    public static final Parcelable.Creator<BelgiumSlipRecognizer> CREATOR
            = new Parcelable.Creator<BelgiumSlipRecognizer>() {
                @Override
                public BelgiumSlipRecognizer createFromParcel (Parcel parcel) {
                    // The context is created first because the private constructor derives the
                    // result context from it.
                    BelgiumSlipRecognizer m = new BelgiumSlipRecognizer(parcel, createNativeContext());
                    return m;
                }
        
                @Override
                public BelgiumSlipRecognizer[] newArray(int size) {
                    return new BelgiumSlipRecognizer[size];
                }
            };
}
