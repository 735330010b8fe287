/*
 * Wraps a native Croatian payment slip recognizer and its result behind Java objects that hold
 * only a native context handle. The recognizer's three settings and every result field are read or
 * written straight through static native calls on that handle, so nothing is cached on the Java
 * side. A recognizer's Result is built from the result context that
 * Entity.nativeGetNativeResultContext derives from the recognizer's own context, while a Result
 * unparcelled on its own gets a fresh context from Result.nativeConstruct. Cloning, serializing,
 * deserializing, destroying and parcelling all pass the handle to matching native functions, and
 * the static initializer loads the native library before any of them can run.
 */
package com.microblink.photopay.entities.recognizers.photopay.croatia.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.recognizers.Recognizer;
import com.microblink.photopay.entities.recognizers.photopay.PhotoPayUtils;
import com.microblink.photopay.secured.NativeLibraryLoader;

import java.math.BigDecimal;

/**
 * Recognizer for Croatian payment slips.
 */
public final class CroatiaSlipRecognizer extends Recognizer<CroatiaSlipRecognizer.Result> {

    /**
     * Result of a Croatian slip scan; each getter asks the native context again on every call, so
     * two calls made around a new recognition may return different values.
     */
    public static final class Result extends Recognizer.Result {
        /**
         * Recipient account number.
         */
        public String getAccountNumber() {
            // Reads the value held in native memory at call time; nothing is stored in this Java
            // object.
            return accountNumberNativeGet(getNativeContext());
        }

        public native static String accountNumberNativeGet(long nativeContext);

        /**
         * Raw payment amount.
         */
        public int getAmount() {
            // Raw integer as the native side stores it; getParsedAmount turns it into a BigDecimal
            // through PhotoPayUtils.parseAmount.
            return amountNativeGet(getNativeContext());
        }

        public native static int amountNativeGet(long nativeContext);

        /**
         * Recipient bank code.
         */
        public String getBankCode() {
            return bankCodeNativeGet(getNativeContext());
        }

        public native static String bankCodeNativeGet(long nativeContext);

        /**
         * Recipient IBAN.
         */
        public String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        public native static String ibanNativeGet(long nativeContext);

        /**
         * Payer account number.
         */
        public String getPayerAccountNumber() {
            return payerAccountNumberNativeGet(getNativeContext());
        }

        public native static String payerAccountNumberNativeGet(long nativeContext);

        /**
         * Payer bank code.
         */
        public String getPayerBankCode() {
            return payerBankCodeNativeGet(getNativeContext());
        }

        public native static String payerBankCodeNativeGet(long nativeContext);

        /**
         * Payer IBAN.
         */
        public String getPayerIban() {
            return payerIbanNativeGet(getNativeContext());
        }

        public native static String payerIbanNativeGet(long nativeContext);

        /**
         * Payer name.
         */
        public String getPayerName() {
            return payerNameNativeGet(getNativeContext());
        }

        public native static String payerNameNativeGet(long nativeContext);

        /**
         * Payer reference model.
         */
        public String getPayerReferenceModel() {
            return payerReferenceModelNativeGet(getNativeContext());
        }

        public native static String payerReferenceModelNativeGet(long nativeContext);

        /**
         * Payer reference number.
         */
        public String getPayerReferenceNumber() {
            return payerReferenceNativeGet(getNativeContext());
        }

        public native static String payerReferenceNativeGet(long nativeContext);

        /**
         * Status of payer reference validation.
         */
        public CroatiaPaymentReferenceStatus getPayerReferenceNumberStatus() {
            // The native int is used as an index into the enum's declaration order, so 0 gives
            // Invalid, 1 Valid, 2 ModelUnknown, 3 NoChecksums and 4 ChecksumsInvalid; reordering
            // or inserting constants changes the mapping, and a value outside 0 to 4 throws
            // ArrayIndexOutOfBoundsException.
            return CroatiaPaymentReferenceStatus.values()[payerReferenceStatusNativeGet(getNativeContext())];
        }

        public native static int payerReferenceStatusNativeGet(long nativeContext);

        /**
         * Payment description.
         */
        public String getPaymentDescription() {
            return paymentDescriptionNativeGet(getNativeContext());
        }

        public native static String paymentDescriptionNativeGet(long nativeContext);

        /**
         * Payment description code.
         */
        public String getPaymentDescriptionCode() {
            return paymentDescriptionCodeNativeGet(getNativeContext());
        }

        public native static String paymentDescriptionCodeNativeGet(long nativeContext);

        /**
         * Payment purpose code.
         */
        public String getPurposeCode() {
            return purposeCodeNativeGet(getNativeContext());
        }

        public native static String purposeCodeNativeGet(long nativeContext);

        /**
         * Recipient reference model.
         */
        public String getReferenceModel() {
            return referenceModelNativeGet(getNativeContext());
        }

        public native static String referenceModelNativeGet(long nativeContext);

        /**
         * Recipient reference number.
         */
        public String getReferenceNumber() {
            return referenceNativeGet(getNativeContext());
        }

        public native static String referenceNativeGet(long nativeContext);

        /**
         * Status of recipient reference validation.
         */
        public CroatiaPaymentReferenceStatus getReferenceNumberStatus() {
            // Same ordinal mapping as the payer status: for example a native 4 yields
            // ChecksumsInvalid.
            return CroatiaPaymentReferenceStatus.values()[referenceStatusNativeGet(getNativeContext())];
        }

        public native static int referenceStatusNativeGet(long nativeContext);

        /**
         * Id of the slip type (left/right) identified.
         */
        public CroatiaSlipId getSlipId() {
            // Index into CroatiaSlipId order: 0 is Hub3Right and 1 is Hub3Left; any other value
            // throws ArrayIndexOutOfBoundsException.
            return CroatiaSlipId.values()[slipIdNativeGet(getNativeContext())];
        }

        public native static int slipIdNativeGet(long nativeContext);

        public BigDecimal getParsedAmount() {
            // Calls getAmount first, so the parsed value always reflects the current native
            // amount.
            return PhotoPayUtils.parseAmount(getAmount());
        }

        /**
         * Wraps an existing native context; the caller decides where that context comes from (the
         * recognizer's result context or nativeConstruct).
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public Result clone() {
            // The clone wraps the context returned by nativeCopy rather than this object's handle,
            // so destroying one does not pass the other's handle to nativeDestruct.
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
            // Releases the context passed in, not necessarily the one from getNativeContext.
            nativeDestruct(nativeContext);
        }

        public static native long nativeConstruct();
        public native static void nativeDeserialize(long nativeContext, byte[] data);
        public native static void nativeDestruct(long nativeContext);

        /**
         * Gives an empty result context that readFromParcel can then fill.
         */
        public static long createNativeContext() {
            return nativeConstruct();
        }

        /**
         * The result must already wrap a live native context, since loadFromParcel works on it.
         */
        public static void readFromParcel(Result result, Parcel parcel) {
            result.loadFromParcel(parcel);
        }

        @Override
        public String toString() {
            return "Croatia Slip Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The context has to exist before readFromParcel runs, because the parcel data is
                // loaded into that context.
                Result result = new Result(CroatiaSlipRecognizer.Result.createNativeContext());
                CroatiaSlipRecognizer.Result.readFromParcel(result, in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new CroatiaSlipRecognizer.Result[size];
            }
        };
    }

    /**
     * Construct a new CroatiaSlipRecognizer
     */
    public CroatiaSlipRecognizer() {
        // Creates a new native recognizer and hands its handle to the long constructor, which also
        // attaches the Result.
        this(nativeConstruct());
    }

    @Override
    public void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * Should payer name be extracted
     */
    public boolean shouldReadPayerName() {
        // Settings live in the native recognizer, so a getter right after a setter returns the
        // value just written.
        return shouldReadPayerNameNativeGet(getNativeContext());
    }

    public native static boolean shouldReadPayerNameNativeGet(long nativeContext);

    /**
     * Sets whether payer name should be read.
     *
     * @param readPayerName if payer name should be extracted when recognizing slip.
     */
    public void setReadPayerName(boolean readPayerName) {
        // Writes the flag into the native recognizer; it takes effect for recognitions done after
        // this call.
        shouldReadPayerNameNativeSet(getNativeContext(), readPayerName);
    }

    public native static void shouldReadPayerNameNativeSet(long nativeContext, boolean readPayerName);

    /**
     * Should payment description be extracted?
     */
    public boolean shouldReadPaymentDescription() {
        return shouldReadPaymentDescriptionNativeGet(getNativeContext());
    }

    public native static boolean shouldReadPaymentDescriptionNativeGet(long nativeContext);

    /**
     * Sets whether payment description should be read.
     *
     * @param readPaymentDescription if payment description should be extracted when recognizing
     *                               slip.
     */
    public void setReadPaymentDescription(boolean readPaymentDescription) {
        shouldReadPaymentDescriptionNativeSet(getNativeContext(), readPaymentDescription);
    }

    public native static void shouldReadPaymentDescriptionNativeSet(long nativeContext, boolean readPaymentDescription);

    /**
     * Should return sanitized result?
     */
    public boolean shouldUseSanitization() {
        return shouldUseSanitizationNativeGet(getNativeContext());
    }

    public native static boolean shouldUseSanitizationNativeGet(long nativeContext);

    /**
     * Sets whether the result should be sanitized.
     *
     * @param sanitize if sanitization should be performed
     */
    public void setUseSanitization(boolean sanitize) {
        // Like the other setters, this changes native state only and keeps no Java copy.
        shouldUseSanitizationNativeSet(getNativeContext(), sanitize);
    }

    public native static void shouldUseSanitizationNativeSet(long nativeContext, boolean sanitize);

    @Override
    public CroatiaSlipRecognizer clone() {
        // The copy gets its own native context from nativeCopy, and the long constructor builds
        // its Result from that context.
        return new CroatiaSlipRecognizer(nativeCopy(this.getNativeContext()));
    }

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static long createNativeContext() {
        return CroatiaSlipRecognizer.nativeConstruct();
    }

    public static native long nativeConstruct();

    /**
     * Moves the result held by the second context into the recognizer named by the first;
     * consumeResultFrom is the Java entry point.
     */
    public static native void nativeConsumeResult(long totalResultNativeContext, long leftResultNativeContext);

    public static final Parcelable.Creator<CroatiaSlipRecognizer> CREATOR = new Parcelable.Creator<CroatiaSlipRecognizer>() {
        @Override
        public CroatiaSlipRecognizer createFromParcel(Parcel in) {
            // A new native context is made first, then the private constructor passes the parcel
            // to the base class along with it.
            return new CroatiaSlipRecognizer(in, createNativeContext());
        }

        @Override
        public CroatiaSlipRecognizer[] newArray(int size) {
            return new CroatiaSlipRecognizer[size];
        }
    };

    public CroatiaSlipRecognizer(long nativeContext) {
        // The Result is not built with nativeConstruct; it wraps the result context the native
        // side derives from this recognizer's context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private CroatiaSlipRecognizer(Parcel in, long nativeContext) {
        // Same as the public long constructor, but also hands the parcel to the base class so its
        // state can be restored.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public void consumeResultFrom(Entity other) {
        // Consuming from itself is a no-op, which avoids passing the same native recognizer as
        // both source and target.
        if (this != other) {
            if (other instanceof CroatiaSlipRecognizer) {
                nativeConsumeResult(this.getNativeContext(), other.getResult().getNativeContext());
            } else {
                // Any other Entity type is rejected, since its result context would not match what
                // the native call expects.
                throw new IllegalArgumentException("Parameter type has to be CroatiaSlipRecognizer");
            }
        }
    }

    static {
        // when this class is loaded into JVM, load the native library
        NativeLibraryLoader.loadLibrary();
    }
}
