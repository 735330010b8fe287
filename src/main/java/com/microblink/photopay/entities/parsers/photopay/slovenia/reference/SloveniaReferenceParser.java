/*
 * Wraps a native Slovenia payment reference parser and its result in Java objects that hold only
 * native context handles. Each parser constructor takes the result handle from the parser's own
 * context through nativeGetNativeResultContext and wraps it in a Result, so getReference reads
 * through that handle. clearResult, consumeResult, consumeResultFrom and clone all pass through
 * nativeConsumeResult. Both classes are Parcelable, and each creator allocates a fresh native
 * context before the parcel is read.
 */
package com.microblink.photopay.entities.parsers.photopay.slovenia.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Class for parsing Slovenia payment reference from the field text string
 */
public final class SloveniaReferenceParser extends Parser<SloveniaReferenceParser.Result> {

    /**
     * Holds only a native handle; the reference, serialize and deserialize all forward that handle
     * to static native methods, so no reference text is kept in Java fields.
     */
    public static final class Result extends Parser.Result {

        /* Native methods */
        public static native long nativeConstruct();
        public static native long nativeCopy(long nativeContext);
        public static native void nativeDestruct(long nativeContext);
        public static native void nativeDeserialize(long nativeContext, byte[] data);
        public static native byte[] nativeSerialize(long nativeContext);
        public static native String referenceNativeGet(long nativeContext);
        /* End of native methods */

        public static long newNativeContext() {
            return nativeConstruct();
        }

        public static void readFromParcel(Result result, Parcel source) {
            // Fills an already constructed Result, so the caller must create its native context
            // first, as CREATOR does.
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
         * Returns payment reference.
         * @return payment reference.
         */
        public String getReference() { return referenceNativeGet(getNativeContext()); }

        @Override
        public String toString() {
            // Returns the native getter's value, so printing a result shows the reference itself
            // rather than an object description.
            return getReference();
        }

        @Override
        public void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public void destroyNative(long nativeContext) {
            // Destroys the handle passed in rather than reading getNativeContext.
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // The clone wraps the handle returned by nativeCopy instead of sharing this result's
            // handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        // Creator needed for Parcelable
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel source) {
                // The native context must exist before readFromParcel, because loading writes into
                // it.
                Result result = new Result(newNativeContext());
                readFromParcel(result, source);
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

    private SloveniaReferenceParser(Parcel source, long nativeContext) {
        // Same wiring as the public constructor, but also hands the parcel to the base class; only
        // CREATOR reaches it.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), source);
    }


    /**
     * Define Slovenia reference parser.
     */
    public SloveniaReferenceParser() {
        // Allocates a new native parser context; the constructor below derives the Result from it.
        this(newNativeContext());
    }

    /**
     * Creates the parser around an existing native context.
     * @param nativeContext pointer to native context of the parser.
     */
    public SloveniaReferenceParser(long nativeContext) {
        // The result is not allocated on its own: its handle is taken from the parser's context.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public SloveniaReferenceParser clone() {
        // Starts from a fresh native context and takes over the current result.
        SloveniaReferenceParser copy = new SloveniaReferenceParser(nativeConstruct());
        // The type check passes because this is a SloveniaReferenceParser, and the self check is
        // skipped because copy is a different object.
        copy.consumeResultFrom(this);
        return copy;
    }

    @Override
    public void clearResult() {
        // Passes 0 in place of a result context; no other caller here does so.
        nativeConsumeResult(getNativeContext(), 0);
    }

    @Override
    public void consumeResult(Result result) {
        // Compares by identity, so passing this parser's own Result does nothing, while any other
        // Result, even one from clone, is forwarded.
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
        // Any other Entity type is rejected before native code is reached; a null source also
        // fails instanceof and throws the same exception.
        if (!(source instanceof SloveniaReferenceParser)) {
            throw new IllegalArgumentException("Parameter type has to be SloveniaReferenceParser");
        }
        // Only the source's result handle is passed; the source parser's own context is not.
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
    public static final Parcelable.Creator<SloveniaReferenceParser> CREATOR = new Parcelable.Creator<SloveniaReferenceParser>() {
        public SloveniaReferenceParser createFromParcel(Parcel source) {
            // Every unparcelled parser gets a new native context before the base class reads the
            // parcel.
            return new SloveniaReferenceParser(source, newNativeContext());
        }

        public SloveniaReferenceParser[] newArray(int size) {
            return new SloveniaReferenceParser[size];
        }
    };

    static {
        // Runs once when this outer class is initialized, before any of its static native methods
        // or constructors run.
        NativeLibraryLoader.load();
    }
}
