/*
 * Wraps a native parser that extracts a Hungarian payer ID, exposing the value through a nested
 * Result. Parser and Result each hold a long native handle, and every read, copy, serialization
 * and destroy call passes that handle to a static native method. The parser's Result comes from
 * the context that Entity.nativeGetNativeResultContext yields for the parser handle. Result
 * transfer into a parser always goes through nativeConsumeResult, used by clearResult,
 * consumeResult, consumeResultFrom and clone. Parcel creators allocate a native handle before the
 * parcel data is handed on.
 */
package com.microblink.photopay.entities.parsers.photopay.hungary.payerid;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * {@link Parser} which fetches the Hungarian payer ID.
 */
public final class HungaryPayerIdParser extends Parser<HungaryPayerIdParser.Result> {

    static {
        // this will load native library needed for the functionality of class
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Description of result that parsing process returns
     */
    public static final class Result extends Parser.Result {

        /**
         * Returns the parsed payer ID.
         *
         * @return the parsed payer ID
         */
        public String getPayerID() {
            // The payer ID is fetched from native code each time; no value is held in Java.
            return payerIDNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // toString returns the payer ID, so it performs a native read.
            return getPayerID();
        }

        /**
         * The supplied handle becomes this Result's native context; it must refer to an existing
         * native result.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public byte[] serializeResult() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public void destroyNativeResult(long nativeContext) {
            // Destroys the handle given as argument, which the caller picks.
            nativeDestruct(nativeContext);
        }

        @Override
        public void deserializeResult(byte[] serializedData) {
            // Fills the already-existing native result behind this object's handle from the bytes.
            nativeDeserialize(getNativeContext(), serializedData);
        }

        @Override
        public Result clone() {
            // The clone wraps the handle from nativeCopy, not the original handle.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Creator used for creating Result objects from parcel
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A native result is constructed first so loadFromParcel has somewhere to place
                // the parcel data.
                Result result = new Result(newNativeResultHandle());
                readResultFromParcel(result, in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public static void readResultFromParcel(Result result, Parcel in) {
            result.loadFromParcel(in);
        }

        public static long newNativeResultHandle() {
            return Result.nativeConstruct();
        }

        public static native long nativeConstruct();

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] jsonData);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native String payerIDNativeGet(long nativeContext);
    }

    /**
     * Constructs a new HungaryPayerIdParser
     */
    public HungaryPayerIdParser() {
        // Allocates a native parser and delegates to the handle constructor, which also attaches
        // the Result.
        this(nativeConstruct());
    }

    @Override
    public void destroyNativeEntity(long nativeContext) {
        // Frees only the parser handle; Result.destroyNativeResult handles the result's handle.
        nativeDestruct(nativeContext);
    }

    public static long newNativeHandle() {
        return nativeConstruct();
    }

    @Override
    public void clearResult() {
        // Sends 0 as the result handle to nativeConsumeResult.
        nativeConsumeResult(this.getNativeContext(), 0);
    }

    @Override
    public void consumeResult(Result result) {
        // Reference comparison: passing getResult() itself leads to no native call.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    public void consumeResultFrom(Entity entity) {
        // Self-consumption is skipped; a null entity gets past this check and then throws
        // IllegalArgumentException from the instanceof test.
        if (this != entity) {
            if (!(entity instanceof HungaryPayerIdParser)) {
                throw new IllegalArgumentException("Parameter type has to be HungaryPayerIdParser");
            }
            nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
        }
    }

    @Override
    public HungaryPayerIdParser clone() {
        // The clone gets its own native parser and only this parser's result, copied through
        // consumeResultFrom.
        HungaryPayerIdParser clonedHungaryPayerIdParser = new HungaryPayerIdParser(nativeConstruct());
        clonedHungaryPayerIdParser.consumeResultFrom(this);
        return clonedHungaryPayerIdParser;
    }

    @Override
    public void deserializeEntity(byte[] serializedData) {}

    @Override
    public byte[] serializeEntity() {
        return null;
    }

    public static final Parcelable.Creator<HungaryPayerIdParser> CREATOR = new Parcelable.Creator<HungaryPayerIdParser>() {
        @Override
        public HungaryPayerIdParser createFromParcel(Parcel in) {
            // A native handle is created first, then the parcel goes to the private constructor.
            return new HungaryPayerIdParser(in, newNativeHandle());
        }

        @Override
        public HungaryPayerIdParser[] newArray(int size) {
            return new HungaryPayerIdParser[size];
        }
    };

    public HungaryPayerIdParser(long nativeContext) {
        // The Result is made from this parser handle's result context, so both refer to one native
        // parser.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    // private constructor, should not be called directly
    private HungaryPayerIdParser(Parcel in, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    public static native long nativeConstruct();

    public static native void nativeDestruct(long nativeContext);

    /**
     * The first handle is the parser that receives, the second the result that is read from.
     */
    public static native void nativeConsumeResult(long nativeContext, long result);
}
