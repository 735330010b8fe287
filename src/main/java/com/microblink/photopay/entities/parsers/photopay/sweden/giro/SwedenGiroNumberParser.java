/*
 * Wraps a native Swedish giro number parser and its result in Java objects holding only native
 * context handles. Each constructor takes the result handle from the parser's own context through
 * nativeGetNativeResultContext, and getGiroNumber reads through it. clearResult, consumeResult,
 * consumeResultFrom and clone all end in nativeConsumeResult. For Parcelable, the creators
 * allocate a fresh native context before the parcel contents are loaded.
 */
package com.microblink.photopay.entities.parsers.photopay.sweden.giro;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Class for parsing sweden giro number from the field text string.
 */
public final class SwedenGiroNumberParser extends Parser<SwedenGiroNumberParser.Result> {

    /**
     * Result class for {@link SwedenGiroNumberParser}.
     */
    public static final class Result extends Parser.Result {

        /* Native methods */
        public static native long nativeConstruct();
        /**
         * nativeCopy returns a separate handle, which clone wraps so the two results do not share
         * one handle.
         */
        public static native long nativeCopy(long nativeContext);
        public static native void nativeDestruct(long nativeContext);
        public static native void nativeDeserialize(long nativeContext, byte[] data);
        public static native byte[] nativeSerialize(long nativeContext);
        /**
         * Returns the giro number as a String from native code; nothing is cached on the Java
         * side.
         */
        public static native String giroNumberNativeGet(long nativeContext);
        /* End of native methods */

        public static long newNativeContext() {
            return nativeConstruct();
        }

        public static void readFromParcel(Result result, Parcel source) {
            // Loads into a Result whose native context already exists, so callers must construct
            // it first, as CREATOR does.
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
         * Returns giro number.
         * @return giro number.
         */
        public String getGiroNumber() { return giroNumberNativeGet(getNativeContext()); }

        @Override
        public String toString() {
            // Delegates to the native getter, so the string form of a result is the giro number
            // itself.
            return getGiroNumber();
        }

        @Override
        public void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public void destroyNative(long nativeContext) {
            // Destroys the handle it is given, not necessarily getNativeContext.
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        // Creator needed for Parcelable
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel source) {
                // Create the native context before readFromParcel, since reading fills it.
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

    private SwedenGiroNumberParser(Parcel source, long nativeContext) {
        // Mirrors the public constructor but also passes the parcel to the base class; only
        // CREATOR uses it.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), source);
    }

    /**
     * Define sweden giro number parser.
     */
    public SwedenGiroNumberParser() {
        // Allocates a new native parser context; the constructor below derives the Result handle
        // from it.
        this(newNativeContext());
    }

    /**
     * Creates the parser around an existing native context.
     * @param nativeContext pointer to native context of the parser.
     */
    public SwedenGiroNumberParser(long nativeContext) {
        // The Result wraps a handle taken from the parser context rather than one from
        // Result.nativeConstruct.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public SwedenGiroNumberParser clone() {
        // Built on a fresh native context that takes over the current result.
        SwedenGiroNumberParser copy = new SwedenGiroNumberParser(nativeConstruct());
        // The self check is skipped because copy is another object, and the type check passes
        // because this is a SwedenGiroNumberParser.
        copy.consumeResultFrom(this);
        return copy;
    }

    @Override
    public void clearResult() {
        // Sends 0 instead of a result context; no other caller in this class does.
        nativeConsumeResult(getNativeContext(), 0);
    }

    @Override
    public void consumeResult(Result result) {
        // Uses reference identity: passing this parser's own Result changes nothing, while any
        // other Result object is forwarded to native code.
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
        // Any other Entity type, or null, fails instanceof and throws IllegalArgumentException
        // before native code is called.
        if (!(source instanceof SwedenGiroNumberParser)) {
            throw new IllegalArgumentException("Parameter type has to be SwedenGiroNumberParser");
        }
        // Forwards only the source's result handle, not the source parser's own context.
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
    public static final Parcelable.Creator<SwedenGiroNumberParser> CREATOR = new Parcelable.Creator<SwedenGiroNumberParser>() {
        public SwedenGiroNumberParser createFromParcel(Parcel source) {
            // Each parser read from a parcel gets a newly allocated native context first.
            return new SwedenGiroNumberParser(source, newNativeContext());
        }

        public SwedenGiroNumberParser[] newArray(int size) {
            return new SwedenGiroNumberParser[size];
        }
    };

    static {
        // Runs once when this outer class is initialized, before its static native methods or
        // constructors are used.
        NativeLibraryLoader.load();
    }
}
