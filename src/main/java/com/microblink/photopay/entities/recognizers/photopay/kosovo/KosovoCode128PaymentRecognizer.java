/*
 * Wraps a native recognizer that reads Kosovo Code128 payment slips, following the same pattern as
 * the other native-backed recognizers. The Java object holds a native context, and its Result
 * wraps the result context derived from it; every result field is fetched by a static native call.
 * Unlike recognizers with settings, this one serializes no settings. Its clone therefore starts a
 * new native recognizer and pulls the result over through consumeResultFrom. The static block
 * loads the native library before any native call.
 */
package com.microblink.photopay.entities.recognizers.photopay.kosovo;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;

public final class KosovoCode128PaymentRecognizer 
extends Recognizer<KosovoCode128PaymentRecognizer.Result> {
    /**
     * A new native handle is made before the private constructor hands it and the parcel to the
     * base class.
     */
    public static final Parcelable.Creator<KosovoCode128PaymentRecognizer> CREATOR = new Parcelable.Creator<KosovoCode128PaymentRecognizer>() {
        public KosovoCode128PaymentRecognizer createFromParcel(Parcel source) {
            return new KosovoCode128PaymentRecognizer(source, constructNativeHandle());
        }

        public KosovoCode128PaymentRecognizer[] newArray(int size) {
            return new KosovoCode128PaymentRecognizer[size];
        }
    };

    public static long constructNativeHandle() {
        return nativeConstruct();
    }

    /**
     * Copies another recognizer's result into this one. Passing this object itself does nothing,
     * and a different type throws IllegalArgumentException. The native call receives the other
     * recognizer's result context.
     */
    public void consumeResultFrom(Entity recognizer) {
        if(this != recognizer) {
            if(!(recognizer instanceof KosovoCode128PaymentRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be KosovoCode128PaymentRecognizer");
            } else {
                nativeConsumeResult(getNativeContext(), ((KosovoCode128PaymentRecognizer)recognizer).getResult().getNativeContext());
            }
        }
    }

    public static native long nativeConstruct();

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long otherResultNativeContext);

    @Override
    public void destroyNativeEntity(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Nothing to save: serializeSettings returns null and deserializeSettings ignores its input,
     * so callers must accept a null byte array.
     */
    @Override
    public byte[] serializeSettings() {
        return null;
    }

    @Override
    public void deserializeSettings(byte[] serializedProperties) {}

    /**
     * Builds a fresh native recognizer and pulls this one's result into it. The type check in
     * consumeResultFrom passes because both objects are this class, and the two never share a
     * context.
     */
    public KosovoCode128PaymentRecognizer clone() {
        KosovoCode128PaymentRecognizer copy = new KosovoCode128PaymentRecognizer(nativeConstruct());
        copy.consumeResultFrom(this);
        return copy;
    }

    public KosovoCode128PaymentRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Wraps the given native context; the Result is built on the result context derived from it.
     */
    public KosovoCode128PaymentRecognizer(long nativeContext) {
        super(nativeContext, new KosovoCode128PaymentRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private KosovoCode128PaymentRecognizer(Parcel in, long nativeContext) {
        super(nativeContext, new KosovoCode128PaymentRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    static {
        // Loads the native library at class initialization, before any constructor or native
        // method runs.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Every getter asks native code on each call; no field values are cached in Java.
     */
    public static final class Result
    extends Recognizer.Result {

        /**
         * Creates an empty native result, then fills it from the parcel; the order matters because
         * reading needs a live context.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel source) {
                Result result = new Result(constructNativeHandle());
                Result.readFromParcel(result, source);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public static long constructNativeHandle() {
            return nativeConstruct();
        }

        public static void readFromParcel(Result dest, Parcel in) {
            dest.readResultFromParcel(in);
        }

        public static native long nativeConstruct();

        public static native void nativeDestruct(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] serializedResult);

        public static native long nativeCopy(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        /**
         * Returned int serves as an index into KosovoCode128SlipIdType.values().
         */
        public static native int slipIdNativeGet(long nativeContext);

        public static native String code128ResultNativeGet(long nativeContext);

        public static native int amountNativeGet(long nativeContext);

        public static native String districtNativeGet(long nativeContext);

        public static native String payerAccountNumberNativeGet(long nativeContext);

        public static native String serviceNativeGet(long nativeContext);

        public static native String utilityIDNativeGet(long nativeContext);

        public static native String customerIDNativeGet(long nativeContext);

        public static native String referenceNativeGet(long nativeContext);

        public static native String dueDateNativeGet(long nativeContext);

        @Override
        public byte[] serializeResult() {
            return nativeSerialize(this.getNativeContext());
        }

        @Override
        public void destroyNativeResult(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public void deserializeResult(byte[] serializedResult) {
            nativeDeserialize(this.getNativeContext(), serializedResult);
        }

        /**
         * The clone owns a separate context produced by nativeCopy.
         */
        public KosovoCode128PaymentRecognizer.Result clone() {
            return new KosovoCode128PaymentRecognizer.Result(nativeCopy(this.getNativeContext()));
        }

        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Fixed label, independent of the recognized data.
         */
        public String toString() {
            return "Kosovo Code128payment Recognizer";
        }

        /**
         * The native int indexes values() directly: 0 gives OLD and 1 gives NEW. Reordering the
         * constants changes the meaning, and any other value throws
         * ArrayIndexOutOfBoundsException.
         */
        public KosovoCode128SlipIdType getSlipId() { return KosovoCode128SlipIdType.values()[slipIdNativeGet(this.getNativeContext())]; }

        public String getCode128Result() { return code128ResultNativeGet(this.getNativeContext()); }

        public int getAmount() { return amountNativeGet(this.getNativeContext()); }

        public String getDistrict() { return districtNativeGet(this.getNativeContext()); }

        public String getPayerAccountNumber() { return payerAccountNumberNativeGet(this.getNativeContext()); }

        public String getService() { return serviceNativeGet(this.getNativeContext()); }

        public String getUtilityID() { return utilityIDNativeGet(this.getNativeContext()); }

        public String getCustomerID() { return customerIDNativeGet(this.getNativeContext()); }

        public String getReference() { return referenceNativeGet(this.getNativeContext()); }

        /**
         * The due date comes back as an unparsed string.
         */
        public String getDueDate() { return dueDateNativeGet(this.getNativeContext()); }
    }
}
