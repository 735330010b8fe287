package com.microblink.photopay.entities.recognizers.photopay.slovakia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Recognizes Slovakian Data Matrix payment
 */
public final class SlovakiaDataMatrixPaymentRecognizer extends Recognizer<SlovakiaDataMatrixPaymentRecognizer.Result> {

    // makes sure the native library is loaded before any native method is used
    static {
        NativeLibraryLoader.loadLibrary();
    }

    public static final Parcelable.Creator<SlovakiaDataMatrixPaymentRecognizer> CREATOR = new Parcelable.Creator<SlovakiaDataMatrixPaymentRecognizer>() {
        @Override
        public SlovakiaDataMatrixPaymentRecognizer createFromParcel(Parcel source) {
            // The native context is created before the private constructor runs, so the superclass
            // can restore the parceled state into an existing native object.
            return new SlovakiaDataMatrixPaymentRecognizer(source, createNativeContext());
        }

        @Override
        public SlovakiaDataMatrixPaymentRecognizer[] newArray(int size) {
            return new SlovakiaDataMatrixPaymentRecognizer[size];
        }
    };

    /**
     * Result of {@link SlovakiaDataMatrixPaymentRecognizer}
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
         * Gets payment amount found on Data Matrix barcode
         *
         * @return Amount
         */
        public int getAmount() {
            // Unlike the other fields, the amount comes back as an int, not a String, so the
            // caller decides how to scale or format it.
            return amountNativeGet(getNativeContext());
        }

        /**
         * Gets constant symbol found on Data Matrix barcode
         *
         * @return Constant symbol as String
         */
        public String getConstantSymbol() {
            return constantSymbolNativeGet(getNativeContext());
        }

        /**
         * Gets currency found on Data Matrix barcode
         *
         * @return Currency as String
         */
        public String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        /**
         * Gets IBAN code found on Data Matrix barcode
         *
         * @return IBAN as String
         */
        public String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        /**
         * Gets orientation number found on Data Matrix barcode
         *
         * @return Orientation number as String
         */
        public String getOrientationNumber() {
            return orientationNumberNativeGet(getNativeContext());
        }

        /**
         * Gets payer address found on Data Matrix barcode
         *
         * @return Payer Address as String
         */
        public String getPayerAddress() {
            return payerAddressNativeGet(getNativeContext());
        }

        /**
         * Gets payer name found on Data Matrix barcode
         *
         * @return Payer name as String
         */
        public String getPayerName() {
            return payerNameNativeGet(getNativeContext());
        }

        /**
         * Gets payment description found on Data Matrix barcode
         *
         * @return Payment description as String
         */
        public String getPaymentDescription() {
            return paymentDescriptionNativeGet(getNativeContext());
        }

        /**
         * Gets Processing Code found on Data Matrix barcode
         *
         * @return Processing Code as String
         */
        public String getProcessingCode() {
            return processingCodeNativeGet(getNativeContext());
        }

        /**
         * Gets Product Code found on Data Matrix barcode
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
         * Gets Reference found on Data Matrix barcode
         *
         * @return Reference as String
         */
        public String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        /**
         * Gets Service Code found on Data Matrix barcode
         *
         * @return Service Code as String
         */
        public String getServiceCode() {
            return serviceCodeNativeGet(getNativeContext());
        }

        /**
         * Gets Specific Symbol found on Data Matrix barcode
         *
         * @return Specific Symbol as String
         */
        public String getSpecificSymbol() {
            return specificSymbolNativeGet(getNativeContext());
        }

        /**
         * Gets Variable Symbol found on Data Matrix barcode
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
            return "Slovakia Data Matrix Payment Recognizer";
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
        public static native int amountNativeGet(long context);

        public static native String constantSymbolNativeGet(long context);

        public static native String currencyNativeGet(long context);

        public static native String ibanNativeGet(long context);

        public static native String orientationNumberNativeGet(long context);

        public static native String payerAddressNativeGet(long context);

        public static native String payerNameNativeGet(long context);

        public static native String paymentDescriptionNativeGet(long context);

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

    public static native void nativeDeserialize(long context, byte[] data);

    public static native long nativeCopy(long context);

    public static native byte[] nativeSerialize(long context);

    /**
     * No Java field mirrors this flag; its value lives only in the native context.
     */
    public static native void slowerThoroughScanNativeSet(long context, boolean value);

    public static native boolean slowerThoroughScanNativeGet(long context);

    /**
     * Returns whether the slower, more thorough scan is enabled.
     *
     * @return true if the slower, more thorough scan is enabled
     */
    public boolean isSlowerThoroughScan() {
        // Reads the flag straight from the native context, so it shows the last value set on this
        // context.
        return slowerThoroughScanNativeGet(getNativeContext());
    }

    /**
     * Enables or disables the slower, more thorough scan.
     *
     * @param value true to enable the slower, more thorough scan
     */
    public void setSlowerThoroughScan(boolean value) {
        // Writes into the native context at once; a later nativeCopy or nativeSerialize of this
        // context works from that native state.
        slowerThoroughScanNativeSet(getNativeContext(), value);
    }

    /**
     * Creates Slovakia Data Matrix Payment Recognizer.
     */
    public SlovakiaDataMatrixPaymentRecognizer() {
        // Every instance made this way gets its own new native context.
        this(createNativeContext());
    }

    @Override
    public byte[] serialize() {
        // Unlike the result, this encodes the recognizer context, which holds settings such as the
        // slower thorough scan flag.
        return nativeSerialize(getNativeContext());
    }

    /**
     * Creates the recognizer around an existing native context.
     *
     * @param nativeContext native context of the recognizer
     */
    public SlovakiaDataMatrixPaymentRecognizer(long nativeContext) {
        // The Result wraps the result context owned by this recognizer's native context, so it is
        // tied to that context and is not allocated on its own.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public void deserialize(byte[] data) {
        // Writes into the existing recognizer context; it does not replace the Result wrapper or
        // its context.
        nativeDeserialize(getNativeContext(), data);
    }

    // BOILERPLATE
    private SlovakiaDataMatrixPaymentRecognizer(Parcel parcel, long nativeContext) {
        // The parcel goes to the superclass after the native context exists, so the restored state
        // has a native object to land in.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public void consumeResultFrom(Entity source) {
        // Consuming from itself is a no-op, so the native copy never reads and writes the same
        // result.
        if (this == source) {
            return;
        }
        // A null source also fails instanceof, so null throws IllegalArgumentException instead of
        // NullPointerException.
        if (!(source instanceof SlovakiaDataMatrixPaymentRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SlovakiaDataMatrixPaymentRecognizer");
        }
        // Takes the source's result context, not its recognizer context, as the data to copy into
        // this recognizer.
        nativeConsumeResult(getNativeContext(), source.getResult().getNativeContext());
    }

    @Override
    public void destructNative(long context) {
        nativeDestruct(context);
    }

    @Override
    public SlovakiaDataMatrixPaymentRecognizer clone() {
        // Builds the clone from nativeCopy of this context, so it gets its own context from the
        // copy.
        return new SlovakiaDataMatrixPaymentRecognizer(nativeCopy(getNativeContext()));
    }
}
