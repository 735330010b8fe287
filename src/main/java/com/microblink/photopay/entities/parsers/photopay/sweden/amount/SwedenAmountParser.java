/*
 * Wraps a native Swedish payment amount parser and its result in Java objects that carry only
 * native context handles. Constructors take the result handle from the parser's context via
 * nativeGetNativeResultContext, and getAmount reads through that handle. clearResult,
 * consumeResult, consumeResultFrom and clone all route into nativeConsumeResult. Parcel creators
 * allocate a fresh native context first and then restore it from the parcel.
 */
package com.microblink.photopay.entities.parsers.photopay.sweden.amount;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Class for parsing sweden payment amount from the field text string.
 */
public final class SwedenAmountParser extends Parser<SwedenAmountParser.Result> {

    /**
     * Keeps only a native handle; the amount, serialize and deserialize go through static native
     * methods, so the amount is returned as a String from native code, not from a Java field.
     */
    public static final class Result extends Parser.Result {

        /* Native methods */
        public static native long nativeConstruct();
        public static native long nativeCopy(long nativeContext);
        public static native void nativeDestruct(long nativeContext);
        public static native void nativeDeserialize(long nativeContext, byte[] data);
        public static native byte[] nativeSerialize(long nativeContext);
        public static native String amountNativeGet(long nativeContext);
        /* End of native methods */

        public static long newNativeContext() {
            return nativeConstruct();
        }

        public static void readFromParcel(Result result, Parcel source) {
            // Loads into an existing Result, so its native context must be created beforehand, as
            // CREATOR does.
            result.loadFromParcel(source);
        }

        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Returns payment amount.
         * @return payment amount.
         */
        public String getAmount() { return amountNativeGet(getNativeContext()); }

        @Override
        public String toString() {
            // Returns the native amount string, so logging a result prints the amount rather than
            // an object description.
            return getAmount();
        }

        @Override
        public void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public void destroyNative(long nativeContext) {
            // Acts on the handle given as the argument, not on getNativeContext.
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // Wraps the handle that nativeCopy returns, so the clone does not share this result's
            // handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        // Creator needed for Parcelable
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel source) {
                // Construct the native context first; readFromParcel writes into it.
                Result result = new Result(Result.newNativeContext());
                Result.readFromParcel(result, source);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    /* Native methods */
    public static native long nativeConstruct();
    public static native void nativeDestruct(long nativeContext);
    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);
    /* End of native methods */

    public static long newNativeContext() {
        return nativeConstruct();
    }

    private SwedenAmountParser(Parcel source, long nativeContext) {
        // Like the public constructor, but the parcel is also handed to the base class; only
        // CREATOR calls it.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), source);
    }

    /**
     * Define sweden amount parser.
     */
    public SwedenAmountParser() {
        // Creates a new native parser context, from which the constructor below takes the result
        // handle.
        this(newNativeContext());
    }

    /**
     * Creates the parser around an existing native context.
     * @param nativeContext pointer to native context of the parser.
     */
    public SwedenAmountParser(long nativeContext) {
        // The Result wraps a handle derived from the parser context, not one made by
        // Result.nativeConstruct.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public SwedenAmountParser clone() {
        // Uses a brand new native context and takes over any result held now.
        SwedenAmountParser copy = new SwedenAmountParser(nativeConstruct());
        // Passes the type check since this is a SwedenAmountParser, and the self check since copy
        // is a separate object.
        copy.consumeResultFrom(this);
        return copy;
    }

    @Override
    public void clearResult() {
        // A 0 handle stands where a result context would go; no other caller here passes one.
        nativeConsumeResult(getNativeContext(), 0);
    }

    @Override
    public void consumeResult(Result result) {
        // Identity check: handing back this parser's own Result is a no-op, while any other Result
        // object, equal or not, is forwarded.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    public void consumeResultFrom(Entity source) {
        if (this == source) {
            // self is being consumed into self, operation redundant
            return;
        }
        // Other Entity types, and a null source, fail instanceof and raise
        // IllegalArgumentException before native code runs.
        if (!(source instanceof SwedenAmountParser)) {
            throw new IllegalArgumentException("Parameter type has to be SwedenAmountParser");
        }
        // Only the source's result handle is forwarded; the source parser's context is not passed.
        nativeConsumeResult(getNativeContext(), source.getResult().getNativeContext());
    }

    @Override
    public byte[] serialize() { return null; }

    @Override
    public void deserialize(byte[] bytes) {}

    @Override
    public void destroyNative(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    // Creator needed for Parcelable
    public static final Parcelable.Creator<SwedenAmountParser> CREATOR = new Parcelable.Creator<SwedenAmountParser>() {
        public SwedenAmountParser createFromParcel(Parcel source) {
            // Each parser built from a parcel starts from a newly allocated native context.
            return new SwedenAmountParser(source, newNativeContext());
        }

        public SwedenAmountParser[] newArray(int size) {
            return new SwedenAmountParser[size];
        }
    };

    static {
        // Executes once when this outer class is initialized, ahead of its static native methods
        // and constructors.
        NativeLibraryLoader.load();
    }
}
