package com.microblink.photopay.entities.recognizers.photopay.slovakia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Recognizes Slovakian Code128 payment
 */
public final class SlovakiaCode128PaymentRecognizer extends Recognizer<SlovakiaCode128PaymentRecognizer.Result> {

    // makes sure the native library is loaded before any native method is used
    static {
        NativeLibraryLoader.loadLibrary();
    }

    public static final Parcelable.Creator<SlovakiaCode128PaymentRecognizer> CREATOR = new Parcelable.Creator<SlovakiaCode128PaymentRecognizer>() {
        @Override
        public SlovakiaCode128PaymentRecognizer createFromParcel(Parcel source) {
            // The native context is created before the private constructor runs, so the superclass
            // can restore the parceled state into an existing native object.
            return new SlovakiaCode128PaymentRecognizer(source, createNativeContext());
        }

        @Override
        public SlovakiaCode128PaymentRecognizer[] newArray(int size) {
            return new SlovakiaCode128PaymentRecognizer[size];
        }
    };

    /**
     * Result of {@link SlovakiaCode128PaymentRecognizer}
     */
    public static final class Result extends Recognizer.Result {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // The native result must exist before readFromParcel fills it, so construction
                // comes first and restoring second.
                Result result = new Result(Result.createNativeContext());
                Result.restoreFromParcel(result, source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Each call allocates a new native result; the Result that wraps it frees it through
         * destructNative.
         */
        public static long createNativeContext() {
            return nativeConstruct();
        }

        public static void restoreFromParcel(Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }

        /// CTOR
        public Result(long context) {
            super(context);
        }

        @Override
        public byte[] serialize() {
            // Encodes the state of this result's native object; deserialize writes bytes back into
            // the same context and does not allocate a new one.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        /**
         * Gets Account Number found on Code128 barcode
         *
         * @return Account Number as String
         */
        public String getAccountNumber() {
            return accountNumberNativeGet(getNativeContext());
        }

        /**
         * Gets Amount found on Code128 barcode
         */
        public int getAmount() {
            // Unlike the other fields, the amount comes back as an int, not a String, so the
            // caller decides how to scale or format it.
            return amountNativeGet(getNativeContext());
        }

        /**
         * Gets Bank Code found on Code128 barcode
         *
         * @return Bank Code as String
         */
        public String getBankCode() {
            return bankCodeNativeGet(getNativeContext());
        }

        /**
         * Gets Constant Symbol found on Code128 barcode
         *
         * @return Constant Symbol as String
         */
        public String getConstantSymbol() {
            return constantSymbolNativeGet(getNativeContext());
        }

        /**
         * Gets Currency found on Code128 barcode
         *
         * @return Currency as String
         */
        public String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        /**
         * Gets IBAN found on Code128 barcode
         *
         * @return IBAN as String
         */
        public String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        /**
         * Gets Operational Code found on Code128 barcode
         *
         * @return Operational Code as String
         */
        public String getOperationalCode() {
            return operationalCodeNativeGet(getNativeContext());
        }

        /**
         * Gets Processing Code found on Code128 barcode
         *
         * @return Processing Code as String
         */
        public String getProcessingCode() {
            return processingCodeNativeGet(getNativeContext());
        }

        /**
         * Gets Product Code found on Code128 barcode
         *
         * @return Product Code as String
         */
        public String getProductCode() {
            return productCodeNativeGet(getNativeContext());
        }

        /**
         * Gets raw result(a string) that barcode contains
         *
         * @return result as String
         */
        public String getRawResult() {
            return rawResultNativeGet(getNativeContext());
        }

        /**
         * Gets Reference found on Code128 barcode
         *
         * @return Reference as String
         */
        public String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        /**
         * Gets Service Code found on Code128 barcode
         *
         * @return Service Code as String
         */
        public String getServiceCode() {
            return serviceCodeNativeGet(getNativeContext());
        }

        /**
         * Gets Specific Symbol found on Code128 barcode
         *
         * @return Specific Symbol as String
         */
        public String getSpecificSymbol() {
            return specificSymbolNativeGet(getNativeContext());
        }

        /**
         * Gets Variable Symbol found on Code128 barcode
         *
         * @return Variable Symbol as String
         */
        public String getVariableSymbol() {
            return variableSymbolNativeGet(getNativeContext());
        }

        @Override
        public void destructNative(long context) {
            // Frees only the context passed in; this wrapper must not use any native getter after
            // that.
            nativeDestruct(context);
        }

        @Override
        public Result clone() {
            // Gets its own context from nativeCopy, so the clone and the original are freed
            // separately.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            // This must match the template's Result.toString text.
            return "Slovakia Code128Payment Recognizer";
        }

        //////////////////////////
        //// STATIC NATIVE PART
        //////////////////////////
        ////// BOILERPLATE
        public static native long nativeConstruct();

        /**
         * Every native call here takes a handle from nativeConstruct or nativeCopy; nothing on the
         * Java side checks that it is still alive.
         */
        public static native long nativeCopy(long context);

        public static native void nativeDestruct(long context);

        public static native byte[] nativeSerialize(long context);

        public static native void nativeDeserialize(long context, byte[] data);

        ////////// RESULT
        public static native String accountNumberNativeGet(long context);

        public static native int amountNativeGet(long context);

        public static native String bankCodeNativeGet(long context);

        public static native String constantSymbolNativeGet(long context);

        public static native String currencyNativeGet(long context);

        public static native String ibanNativeGet(long context);

        public static native String operationalCodeNativeGet(long context);

        public static native String processingCodeNativeGet(long context);

        public static native String productCodeNativeGet(long context);

        public static native String rawResultNativeGet(long context);

        public static native String referenceNativeGet(long context);

        public static native String serviceCodeNativeGet(long context);

        public static native String specificSymbolNativeGet(long context);

        public static native String variableSymbolNativeGet(long context);
    }

    /**
     * This is the recognizer context; the constructors get the result context from it, not from
     * Result.nativeConstruct.
     */
    public static long createNativeContext() {
        return nativeConstruct();
    }

    // NATIVE PART

    public static native long nativeConstruct();

    public static native void nativeConsumeResult(long context, long resultContext);

    public static native void nativeDestruct(long context);

    // BOILERPLATE

    @Override
    public void consumeResultFrom(Entity source) {
        // Consuming from itself is a no-op, so the native copy never reads and writes the same
        // result.
        if (this == source) {
            return;
        }
        // A null source also fails instanceof, so null throws IllegalArgumentException instead of
        // NullPointerException.
        if (!(source instanceof SlovakiaCode128PaymentRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SlovakiaCode128PaymentRecognizer");
        }
        // Takes the source's result context, not its recognizer context, as the data to copy into
        // this recognizer.
        nativeConsumeResult(getNativeContext(), source.getResult().getNativeContext());
    }

    @Override
    public void destructNative(long context) {
        nativeDestruct(context);
    }

    /**
     * Creates Slovakia Code128Payment Recognizer.
     */
    public SlovakiaCode128PaymentRecognizer() {
        // Every instance made this way gets its own new native context.
        this(createNativeContext());
    }

    /**
     * Creates the recognizer around an existing native context.
     *
     * @param nativeContext native context of the recognizer
     */
    public SlovakiaCode128PaymentRecognizer(long nativeContext) {
        // The Result wraps the result context owned by this recognizer's native context, so it is
        // tied to that context and is not allocated on its own.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    // BOILERPLATE
    private SlovakiaCode128PaymentRecognizer(Parcel parcel, long nativeContext) {
        // The parcel goes to the superclass after the native context exists, so the restored state
        // has a native object to land in.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public byte[] serialize() {
        return null;
    }

    @Override
    public void deserialize(byte[] data) {
    }

    @Override
    public SlovakiaCode128PaymentRecognizer clone() {
        SlovakiaCode128PaymentRecognizer copy = new SlovakiaCode128PaymentRecognizer(nativeConstruct());
        copy.consumeResultFrom(this);
        return copy;
    }
}
