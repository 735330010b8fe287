/*
 * Wraps a native payment-slip recognizer and its result in Java objects that hold only native
 * pointers. The recognizer is built from a native context, and its Result wraps the result context
 * that Entity.nativeGetNativeResultContext returns for that recognizer. Every Result getter reads
 * from native code on each call, so nothing is cached in Java. The parcel creators rebuild each
 * object by first allocating a fresh native context and then reading the parcel into it.
 * consumeResultFrom copies the result of another recognizer of the same class, and clone relies on
 * it to duplicate the recognized data.
 */
package com.microblink.photopay.entities.recognizers.photopay.kosovo.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.recognizers.Recognizer;
import com.microblink.photopay.entities.recognizers.photopay.PhotoPayUtils;
import com.microblink.photopay.secured.NativeLibraryLoader;

import java.math.BigDecimal;

/**
 * Recognizer for scanning Kosovo payment slips.
 */
public final class KosovoSlipRecognizer extends Recognizer<KosovoSlipRecognizer.Result> {

    public static final class Result extends com.microblink.photopay.entities.recognizers.Recognizer.Result {

        /**
         * Unparcelling needs a live native object before any data can be read, so a new native
         * result is constructed first and populateFromParcel then fills it.
         */
        public static final Parcelable.Creator<KosovoSlipRecognizer.Result> CREATOR = new Parcelable.Creator<KosovoSlipRecognizer.Result>() {
            @Override
            public KosovoSlipRecognizer.Result createFromParcel(Parcel in) {
                KosovoSlipRecognizer.Result result = new KosovoSlipRecognizer.Result(KosovoSlipRecognizer.Result.createNativeContext());
                Result.populateFromParcel(result, in);
                return result;
            }

            @Override
            public KosovoSlipRecognizer.Result[] newArray(int size) {
                return new KosovoSlipRecognizer.Result[size];
            }
        };

        public static native long nativeConstruct();

        public static native long nativeCopy(long ptr);

        public static native void nativeDeserialize(long ptr, byte[] data);

        public static native void nativeDestruct(long ptr);

        public static native byte[] nativeSerialize(long ptr);

        public static native int amountNativeGet(long ptr);

        public static native String currencyNativeGet(long ptr);

        public static native String utilityIdNativeGet(long ptr);

        public static native String referenceNativeGet(long ptr);

        public static native String payerAccountNumberNativeGet(long ptr);

        public Result(long nativeContext) {
            super(nativeContext);
        }

        public static long createNativeContext() {
            return nativeConstruct();
        }

        public static void populateFromParcel(KosovoSlipRecognizer.Result result, Parcel parcel) {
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
        public KosovoSlipRecognizer.Result clone() {
            // Wraps the pointer from nativeCopy rather than this object's own context, so the
            // clone and the original each hold a context of their own to release.
            return new KosovoSlipRecognizer.Result(nativeCopy(getNativeContext()));
        }


        /**
         * Returns amount without the currency formal denomination in amount subunits
         */
        public int getAmount() {
            return amountNativeGet(getNativeContext());
        }

        /**
         * Returns currency
         */
        public String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        /**
         * Returns BigDecimal representation of the amount
         */
        public BigDecimal getParsedAmount() {
            // Calls getAmount on every call, so the decimal value always follows the current
            // native amount; no converted value is stored.
            return PhotoPayUtils.parseAmount(getAmount());
        }

        /**
         * Returns the Utility ID
         */
        public String getUtilityId() {
            return utilityIdNativeGet(getNativeContext());
        }

        /**
         * Returns the Reference Number of a Slip
         */
        public String getReferenceNumber() {
            return referenceNativeGet(getNativeContext());
        }

        /**
         * Returns the Payer Account Number
         */
        public String getPayerAccount() {
            return payerAccountNumberNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            return "Kosovo Slip Recognizer";
        }
    }

    static {
        // Runs when the outer class is initialized, so the native library is loaded before the
        // recognizer's own native methods are called.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<KosovoSlipRecognizer> CREATOR = new Parcelable.Creator<KosovoSlipRecognizer>() {
        @Override
        public KosovoSlipRecognizer createFromParcel(Parcel in) {
            // The native context is allocated before the private constructor runs, because the
            // superclass needs it together with the parcel.
            return new KosovoSlipRecognizer(in, KosovoSlipRecognizer.createNativeContext());
        }

        @Override
        public KosovoSlipRecognizer[] newArray(int size) {
            return new KosovoSlipRecognizer[size];
        }
    };

    public static native long nativeConstruct();

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public KosovoSlipRecognizer(long nativeContext) {
        // The Result is not allocated on its own; it wraps the result context obtained from this
        // recognizer's native context.
        super(nativeContext, new KosovoSlipRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private KosovoSlipRecognizer(Parcel in, long nativeContext) {
        super(nativeContext, new KosovoSlipRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Construct new Kosovo Slip Recognizer
     */
    public KosovoSlipRecognizer() {
        this(nativeConstruct());
    }

    @Override
    public KosovoSlipRecognizer clone() {
        // This recognizer declares no nativeCopy, so a fresh native recognizer is built and the
        // result is pulled over from this instance through consumeResultFrom.
        KosovoSlipRecognizer copy = new KosovoSlipRecognizer(nativeConstruct());
        copy.consumeResultFrom(this);
        return copy;
    }

    @Override
    public void restoreState(byte[] state) {
        // not used
    }

    @Override
    public byte[] saveState() {
        // Returns null, and restoreState ignores its input, so a save and restore round trip
        // carries no state for this recognizer.
        return null;
    }

    @Override
    public void releaseNativeContext(long nativeContext) {
        // Frees the context passed in rather than reading getNativeContext(), so the caller
        // decides which pointer is released.
        nativeDestruct(nativeContext);
    }

    @Override
    public void consumeResultFrom(Entity other) {
        // Consuming from itself does nothing. A null argument passes this check and then fails the
        // instanceof test, so it also raises IllegalArgumentException.
        if (this != other) {
            if (!(other instanceof KosovoSlipRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be KosovoSlipRecognizer");
            }

            // Only the other recognizer's result context is handed to native code, and its result
            // is copied into this recognizer.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * The parcel creator uses this to allocate the native recognizer before the constructor runs.
     */
    public static long createNativeContext() {
        return KosovoSlipRecognizer.nativeConstruct();
    }

}
