/*
 * Java wrapper over a native recognizer for printed Swiss payment slips, built on the same handle
 * pattern as the QR recognizer: the recognizer and its nested Result each hold a long native
 * handle and pass every getter and copy call to static native methods. The recognizer wraps a
 * Result around the result handle derived from its own context. Result adds getParsedAmount, which
 * turns the raw int amount into a BigDecimal through PhotoPayUtils. Cloning the recognizer builds
 * a fresh native recognizer and pulls this one's result into it through consumeResultFrom.
 */
package com.microblink.photopay.entities.recognizers.photopay.switzerland.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.recognizers.Recognizer;
import com.microblink.photopay.entities.recognizers.photopay.PhotoPayUtils;
import com.microblink.photopay.secured.NativeLibraryLoader;

import java.math.BigDecimal;

/**
 * Recognizer that can scan printed Swiss payment slips.
 */
public final class SwitzerlandSlipRecognizer extends Recognizer<SwitzerlandSlipRecognizer.Result> {

    /**
     * Allocates a new native slip recognizer; clone also starts from nativeConstruct and goes
     * through the long constructor below.
     */
    public SwitzerlandSlipRecognizer() {
        this(nativeConstruct());
    }

    public static long createNativeContext() {
        return nativeConstruct();
    }

    /**
     * Frees a recognizer handle with the outer nativeDestruct; Result hides that name with its own
     * version for result handles.
     */
    @Override
    public void releaseNative(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Class containing scanning results of recognition for Swiss payment slips
     */
    public static final class Result extends Recognizer.Result {

        public static final Parcelable.Creator<Result> CREATOR;

        @Override
        public void releaseNative(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public String toString() {
            return "Swiss Slip Recognizer";
        }

        /**
         * Wraps an existing result handle: the recognizer passes the one derived from its context,
         * clone passes a nativeCopy handle, and CREATOR passes a freshly constructed one.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        public static long createNativeContext() {
            return nativeConstruct();
        }

        public static native long nativeConstruct(); //NOSONAR

        public static native long nativeCopy(long nativeContext); //NOSONAR

        public static native void nativeDestruct(long nativeContext); //NOSONAR

        public static native void nativeDeserialize(long nativeContext, byte[] serializedResult); //NOSONAR

        public static native byte[] nativeSerialize(long nativeContext); //NOSONAR

        /**
         * Raw native amount as an int; getParsedAmount gives the BigDecimal form of the same
         * value.
         */
        public static native int amountNativeGet(long nativeContext); //NOSONAR

        /**
         * Currency code and currency come from separate native getters and are exposed through
         * separate methods below.
         */
        public static native String currencyCodeNativeGet(long nativeContext);  //NOSONAR

        public static native String currencyNativeGet(long nativeContext);  //NOSONAR

        public static native String subscriberNumberNativeGet(long nativeContext);  //NOSONAR

        public static native String referenceNativeGet(long nativeContext);  //NOSONAR

        public static native String ocrLineResultNativeGet(long nativeContext);  //NOSONAR

        public int getAmount() {
            return amountNativeGet(getNativeContext());
        }

        public String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        public String getCurrencyCode() {
            return currencyCodeNativeGet(getNativeContext());
        }

        public String getSubscriberNumber() {
            return subscriberNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the value of referenceNativeGet even though its own name differs from that
         * native getter.
         */
        public String getReferenceNumber() {
            return referenceNativeGet(getNativeContext());
        }

        public String getOcrLineResult() {
            return ocrLineResultNativeGet(getNativeContext());
        }

        @Override
        public void deserialize(byte[] serializedResult) {
            nativeDeserialize(getNativeContext(), serializedResult);
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public Result clone() {
            // Wraps the handle returned by nativeCopy, not this result's own handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * @return Amount converted by {@link PhotoPayUtils#parseAmount}
         */
        public BigDecimal getParsedAmount() {
            // Reads the amount from native code on every call before converting it, so no parsed
            // value is cached.
            return PhotoPayUtils.parseAmount(getAmount());
        }

        /**
         * The result must already hold a native handle; the CREATOR creates one before calling
         * this.
         */
        public static void readFromParcel(Result result, Parcel parcel) {
            result.initFromParcel(parcel);
        }

        static {
            // Creates a blank native result first and only then reads the parcel into it.
            CREATOR = new Parcelable.Creator<Result>() {
                @Override
                public Result createFromParcel(Parcel source) {
                    Result result = new Result(Result.createNativeContext());
                    Result.readFromParcel(result, source);
                    return result;
                }

                @Override
                public Result[] newArray(int size) {
                    return new Result[size];
                }
            };
        }
    }

    /**
     * Ties the Result to the result handle obtained from this native recognizer, so the two read
     * the same native state.
     */
    public SwitzerlandSlipRecognizer(long nativeContext) {
        super(nativeContext, new SwitzerlandSlipRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Reached only from CREATOR with a fresh handle; the parcel is passed to the base constructor
     * as well.
     */
    private SwitzerlandSlipRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new SwitzerlandSlipRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public SwitzerlandSlipRecognizer clone() {
        // The copy starts from a newly constructed native recognizer, not a nativeCopy of this
        // one; consumeResultFrom then hands this recognizer's result handle to native code for the
        // copy. Since copy is always a new object, the self check in consumeResultFrom never skips
        // this step.
        SwitzerlandSlipRecognizer copy = new SwitzerlandSlipRecognizer(nativeConstruct());
        copy.consumeResultFrom(this);
        return copy;
    }

    @Override
    public void deserialize(byte[] serializedRecognizer) {
    }

    @Override
    public byte[] serialize() {
        return null;
    }

    public static native long nativeConstruct(); //NOSONAR

    public static native void nativeDestruct(long nativeContext); //NOSONAR

    /**
     * The second argument receives the other entity's result handle, as consumeResultFrom passes
     * it.
     */
    public static native void nativeConsumeResult(long recognizerPtr1, long recognizerPtr2); //NOSONAR

    /**
     * Consumes the result of another recognizer.
     *
     * @param anotherEntity Entity to consume result from.
     * @throws IllegalArgumentException if provided entity doesn't have the same type as this instance.
     */
    @Override
    public void consumeResultFrom(Entity anotherEntity) {
        // Consuming from itself is skipped; null fails the instanceof test and so also throws.
        if (this != anotherEntity) {
            if (!(anotherEntity instanceof SwitzerlandSlipRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be SwitzerlandSlipRecognizer");
            }

            nativeConsumeResult(getNativeContext(), anotherEntity.
                    getResult().getNativeContext());
        }
    }

    public static final Parcelable.Creator<SwitzerlandSlipRecognizer> CREATOR;

    static {
        // Loads the native library before CREATOR is set, so no native method of this class runs
        // before it.
        NativeLibraryLoader.loadLibrary();
        CREATOR = new Parcelable.Creator<SwitzerlandSlipRecognizer>() {
            @Override
            public SwitzerlandSlipRecognizer createFromParcel(Parcel parcel) {
                return new SwitzerlandSlipRecognizer(parcel, SwitzerlandSlipRecognizer.createNativeContext());
            }

            @Override
            public SwitzerlandSlipRecognizer[] newArray(int size) {
                return new SwitzerlandSlipRecognizer[size];
            }
        };
    }
}
