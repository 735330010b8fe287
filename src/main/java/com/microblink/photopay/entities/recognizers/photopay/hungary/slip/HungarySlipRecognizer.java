/*
 * Wraps a native Hungarian payment slip recognizer behind the Recognizer base class. Each Java
 * object holds a long native context, and its Result holds the result context taken from it
 * through Entity.nativeGetNativeResultContext. The recipient-name setting and every result field
 * are read or written only through static native calls keyed by those contexts, so no state lives
 * in Java fields. The static block loads the native library before these calls run. Copies come
 * from nativeCopy, parcel transport from the two CREATOR fields, and byte-array round trips from
 * nativeSerialize and nativeDeserialize.
 */
package com.microblink.photopay.entities.recognizers.photopay.hungary.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;

public final class HungarySlipRecognizer extends Recognizer<HungarySlipRecognizer.Result> {
    /**
     * Rebuilds a recognizer from a parcel: a fresh native handle is made first, then the private
     * constructor hands the handle, a Result over its result context, and the parcel to the base
     * class.
     */
    public static final Parcelable.Creator<HungarySlipRecognizer> CREATOR = new Parcelable.Creator<HungarySlipRecognizer>() {
        public HungarySlipRecognizer createFromParcel(Parcel source) {
            return new HungarySlipRecognizer(source, constructNativeHandle());
        }

        public HungarySlipRecognizer[] newArray(int size) {
            return new HungarySlipRecognizer[size];
        }
    };

    /**
     * Gives the parcel creator a native handle before any recognizer object exists.
     */
    public static long constructNativeHandle() {
        return nativeConstruct();
    }

    /**
     * Merges another recognizer's result into this one's native state. Passing this object itself
     * is a no-op, and any other type throws IllegalArgumentException. For a matching recognizer,
     * the native side gets this recognizer's context and the other's result context, not the
     * other's recognizer context.
     */
    public void consumeResultFrom(Entity recognizer) {
        if(this != recognizer) {
            if(!(recognizer instanceof HungarySlipRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be HungarySlipRecognizer");
            } else {
                nativeConsumeResult(this.getNativeContext(), ((HungarySlipRecognizer)recognizer).getResult().getNativeContext());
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
     * The flag is kept only in native state, so shouldReadRecipientName reads it back from the
     * same context rather than from a Java field.
     */
    public void setReadRecipientName(boolean shouldReadName) {
        shouldReadRecipientNameNativeSet(getNativeContext(), shouldReadName);
    }

    public boolean shouldReadRecipientName() {
        return shouldReadRecipientNameNativeGet(getNativeContext());
    }

    public static native void shouldReadRecipientNameNativeSet(long nativeContext, boolean shouldReadName);

    public static native boolean shouldReadRecipientNameNativeGet(long nativeContext);

    /**
     * Creates a new native recognizer and passes its context to the context constructor.
     */
    public HungarySlipRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Wraps an existing native context; the Result is built on the result context derived from
     * that same context.
     */
    public HungarySlipRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] serializedProperties);

    public static native long nativeCopy(long nativeContext);

    /**
     * Settings become bytes entirely in native code; deserializeSettings writes the bytes back
     * into this recognizer's current context.
     */
    @Override
    public byte[] serializeSettings() {
        return nativeSerialize(this.getNativeContext());
    }

    @Override
    public void deserializeSettings(byte[] serializedProperties) {
        nativeDeserialize(this.getNativeContext(), serializedProperties);
    }

    /**
     * The clone wraps the new context returned by nativeCopy, so it has its own handle instead of
     * sharing this one.
     */
    public HungarySlipRecognizer clone() {
        return new HungarySlipRecognizer(nativeCopy(getNativeContext()));
    }

    private HungarySlipRecognizer(Parcel in, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    static {
        // Runs at class initialization, before any constructor or static native method of this
        // class can be used, so the native library is loaded first.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Each getter calls into native code on every call, so values reflect the native result at the
     * moment of the call.
     */
    public static final class Result extends Recognizer.Result {

        /**
         * A fresh native result is created first, and only then is the parcel read into it,
         * because readResultFromParcel needs a live context.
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

        /**
         * dest must already own a native context, as created by constructNativeHandle.
         */
        public static void readFromParcel(Result dest, Parcel in) {
            dest.readResultFromParcel(in);
        }

        public static native long nativeConstruct();

        public static native void nativeDestruct(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] serializedResult);

        public static native long nativeCopy(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        /**
         * The returned int is used as an index into HungarySlipId.values().
         */
        public static native int slipIdNativeGet(long nativeContext);

        public static native String currencyNativeGet(long nativeContext);

        public static native int amountNativeGet(long nativeContext);

        public static native String accountNumberNativeGet(long nativeContext);

        public static native String bankCodeNativeGet(long nativeContext);

        public static native String payerAccountNumberNativeGet(long nativeContext);

        public static native String payerBankCodeNativeGet(long nativeContext);

        public static native String payerIdNativeGet(long nativeContext);

        public static native String recipientNameNativeGet(long nativeContext);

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
         * The copy gets its own native context from nativeCopy.
         */
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Fixed label, whatever the result holds.
         */
        public String toString() {
            return "Hungarian Slip Recognizer";
        }

        /**
         * The native int indexes values() directly, so 0 gives Yellow and 1 gives White.
         * Reordering the enum constants changes this mapping, and any other value throws
         * ArrayIndexOutOfBoundsException.
         */
        public HungarySlipId getSlipId() { return HungarySlipId.values()[slipIdNativeGet(this.getNativeContext())]; }

        public String getCurrency() { return currencyNativeGet(this.getNativeContext()); }

        public int getAmount() { return amountNativeGet(this.getNativeContext()); }

        public String getAccountNumber() { return accountNumberNativeGet(this.getNativeContext()); }

        public String getBankCode() { return bankCodeNativeGet(this.getNativeContext()); }

        public String getPayerAccountNumber() { return payerAccountNumberNativeGet(this.getNativeContext()); }

        public String getPayerBankCode() { return payerBankCodeNativeGet(this.getNativeContext()); }

        public String getPayerId() { return payerIdNativeGet(this.getNativeContext()); }

        public String getRecipientName() { return recipientNameNativeGet(this.getNativeContext()); }
    }
}
