/*
 * Exposes a native recognizer for QR codes that carry SEPA payment data, plus its result, as Java
 * objects holding only native pointers. The recognizer wraps a native context and creates its
 * Result around the result context that Entity.nativeGetNativeResultContext returns for it. The
 * result's fields, such as IBAN, BIC, amount, reference, purpose code and the raw payload, are
 * each fetched from native code on every getter call. Settings, serialization and copying all act
 * on the native context directly. Parcel creators first allocate a fresh native object and then
 * let the superclass read the parcel into it. consumeResultFrom copies the result of another SEPA
 * recognizer into this one.
 */
package com.microblink.photopay.entities.recognizers.photopay.sepa;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Recognizer for scanning QR codes containing SEPA payment data.
 */
public final class SepaQrCodePaymentRecognizer extends Recognizer<SepaQrCodePaymentRecognizer.Result> {

    public static final class Result extends com.microblink.photopay.entities.recognizers.Recognizer.Result {

        /**
         * Builds a native result before reading, since populateFromParcel writes into an existing
         * context through readFromParcel.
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

        public static native int amountNativeGet(long ptr);

        public static native String bicNativeGet(long ptr);

        public static native String currencyNativeGet(long ptr);

        public static native String displayDataNativeGet(long ptr);

        public static native String ibanNativeGet(long ptr);

        public static native String optionalDataNativeGet(long ptr);

        public static native String paymentDescriptionNativeGet(long ptr);

        public static native String purposeCodeNativeGet(long ptr);

        public static native String rawResultNativeGet(long ptr);

        public static native String recipientNameNativeGet(long ptr);

        public static native String referenceNativeGet(long ptr);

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
            // Replaces the contents of the current native result with the deserialized bytes
            // instead of creating a new context.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public byte[] saveState() {
            // Produces the byte form that restoreState accepts, taken from the native result as it
            // stands when called.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public void releaseNativeContext(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // Gives the clone the pointer returned by nativeCopy, so the clone and the original
            // never share one context.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Returns amount without the currency formal denomination in amount subunits, e.g. &quot;euro cents&quot;.
         */
        public int getAmount() {
            // The value is an int of subunits read from native code; getParsedAmount is not
            // defined on this result, so any decimal conversion is left to the caller.
            return amountNativeGet(getNativeContext());
        }

        /**
         * Returns the BIC (optional).
         */
        public String getBic() {
            // The getter's comment marks this field optional, so callers should expect it may be
            // absent from a given QR code.
            return bicNativeGet(getNativeContext());
        }

        /**
         * Returns currency.
         */
        public String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        /**
         * Returns the string to be displayed to the user.
         */
        public String getDisplayData() {
            return displayDataNativeGet(getNativeContext());
        }

        /**
         * Returns the International Bank Account Number (IBAN).
         */
        public String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        /**
         * Returns the contents of the optional sub-elements (if applicable).
         */
        public String getOptionalData() {
            // Read separately from the main fields, so its content does not change what the other
            // getters return.
            return optionalDataNativeGet(getNativeContext());
        }

        /**
         * Returns the remittance information, e.g. &quot;invoice 23-2366&quot;.
         */
        public String getPaymentDescription() {
            return paymentDescriptionNativeGet(getNativeContext());
        }

        /**
         * Returns the purpose code (optional).
         */
        public String getPurposeCode() {
            return purposeCodeNativeGet(getNativeContext());
        }

        /**
         * Returns the unparsed/raw result.
         */
        public String getRawResult() {
            // Returns the payload as read before parsing, which lets a caller check the parsed
            // fields against the source text.
            return rawResultNativeGet(getNativeContext());
        }

        /**
         * Returns the name of the recipient.
         */
        public String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
        }

        /**
         * Returns the (remittance) reference.
         */
        public String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            return "Sepa Qr Code Payment Recognizer";
        }
    }

    static {
        // Loads the native library when the outer class is initialized, before the recognizer's
        // native methods are used.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<SepaQrCodePaymentRecognizer> CREATOR = new Parcelable.Creator<SepaQrCodePaymentRecognizer>() {
        @Override
        public SepaQrCodePaymentRecognizer createFromParcel(Parcel in) {
            // The native recognizer is allocated before the private constructor runs, because the
            // superclass needs both the context and the parcel.
            return new SepaQrCodePaymentRecognizer(in, SepaQrCodePaymentRecognizer.createNativeContext());
        }

        @Override
        public SepaQrCodePaymentRecognizer[] newArray(int size) {
            return new SepaQrCodePaymentRecognizer[size];
        }
    };

    public static native long nativeConstruct();

    public static native long nativeCopy(long ptr);

    public static native void nativeDeserialize(long ptr, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public static native byte[] nativeSerialize(long ptr);

    public static native void slowerThoroughScanNativeSet(long nativeContext, boolean slowerThoroughScan);

    public static native boolean slowerThoroughScanNativeGet(long nativeContext);

    public SepaQrCodePaymentRecognizer(long nativeContext) {
        // Wraps the result context obtained from this recognizer's context, so no separate native
        // result is constructed for a live recognizer.
        super(nativeContext, new SepaQrCodePaymentRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private SepaQrCodePaymentRecognizer(Parcel in, long nativeContext) {
        super(nativeContext, new SepaQrCodePaymentRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Construct new SEPA QR Code payment recognizer
     */
    public SepaQrCodePaymentRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Sets slowerThoroughScan property value
     * @param slowerThoroughScan whether to enable slower thorough scanning
     */
    public void setSlowerThoroughScan(boolean slowerThoroughScan) {
        // Writes the flag into native state only; isSlowerThoroughScan reads the same state back,
        // and nothing is kept in a Java field.
        slowerThoroughScanNativeSet(getNativeContext(), slowerThoroughScan);
    }

    /**
     * Gets whether slower and more thorough scanning will be performed
     * @return whether slower and more thorough scanning will be performed
     */
    public boolean isSlowerThoroughScan() {
        return slowerThoroughScanNativeGet(getNativeContext());
    }

    @Override
    public SepaQrCodePaymentRecognizer clone() {
        // Copies the native recognizer as a whole, and the copy's own result context is then
        // wrapped by the constructor.
        return new SepaQrCodePaymentRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void restoreState(byte[] state) {
        // Deserializes into the current context, so the bytes should come from saveState of this
        // recognizer type.
        nativeDeserialize(getNativeContext(), state);
    }

    @Override
    public byte[] saveState() {
        // Reads the current native recognizer state into bytes that restoreState can later take.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void releaseNativeContext(long nativeContext) {
        // Releases the context passed in rather than getNativeContext(), so the caller picks which
        // pointer is freed.
        nativeDestruct(nativeContext);
    }

    @Override
    public void consumeResultFrom(Entity other) {
        // Consuming from itself does nothing. A null argument gets past this check, fails the
        // instanceof test and raises IllegalArgumentException.
        if (this != other) {
            if (!(other instanceof SepaQrCodePaymentRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be SepaQrCodePaymentRecognizer");
            }

            // The source is the other recognizer's result context, and its result is copied into
            // this recognizer's native context.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    public static long createNativeContext() {
        // The parcel creator calls this to allocate the native recognizer before the private
        // constructor.
        return SepaQrCodePaymentRecognizer.nativeConstruct();
    }
}
