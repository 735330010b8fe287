/*
 * Wraps a native parser for Australian BPAY biller codes, and its result, as Parcelable Java
 * objects that hold native handles. The parser constructor looks up its context's result handle
 * and wraps it in a nested Result, so parser and Result share one native result. Result values are
 * read through native getters and copied with nativeCopy. Results move between parsers through
 * nativeConsumeResult. A static block loads the native library.
 */
package com.microblink.photopay.entities.parsers.photopay.australia.bpay.biller;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Implementation of parser that parses Australian BPAY biller codes.
 */
public final class AustraliaBillerParser extends Parser<AustraliaBillerParser.Result> {

    /**
     * Declares no data fields; every getter, serializer and copy passes the native context it was
     * built with to a static native method.
     */
    public static final class Result extends Parser.Result {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The native result must be allocated before readFromParcel runs, so the parcel
                // data has a native object to be read into.
                Result result = new Result(constructBillerResultNative());
                readBillerResultFromParcel(result, in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Returns value of the biller code
         *
         * @return value of parsed biller code.
         */
        public String getBillerCode() {
            // Fetched from native code on each call rather than cached, so it follows later
            // changes to the shared native result.
            return billerCodeNativeGet(getNativeContext());
        }

        @Override
        public void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public Result clone() {
            // Wraps the handle that nativeCopy returns, not this result's handle, so the two
            // Result objects do not share a native context.
            Result result = new Result(nativeCopy(getNativeContext()));
            return result;
        }

        @Override
        public String toString() {
            return getBillerCode();
        }

        /**
         * Constructs the result from its native context.
         *
         * @param context Internal context (pointer) to the biller code result object.
         */
        public Result(long context) {
            super(context);
        }

        public static long constructBillerResultNative() {
            return nativeConstruct();
        }

        public static native long nativeConstruct();

        public static native String billerCodeNativeGet(long ctx);

        public static native byte[] nativeSerialize(long ctx);

        public static native void nativeDeserialize(long ctx, byte[] bytes);

        public static native void nativeDestruct(long ctx);

        public static native long nativeCopy(long ctx);

        public static void readBillerResultFromParcel(Result result, Parcel in) {
            result.readFromParcel(in);
        }
    }

    static {
        // Runs when the class is initialized, so the library is loaded before this class's native
        // methods are invoked.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<AustraliaBillerParser> CREATOR = new Parcelable.Creator<AustraliaBillerParser>() {
        @Override
        public AustraliaBillerParser createFromParcel(Parcel in) {
            // A new native parser is built first; the private constructor then forwards the parcel
            // to the superclass with it.
            return new AustraliaBillerParser(in, constructBillerNative());
        }

        @Override
        public AustraliaBillerParser[] newArray(int size) {
            return new AustraliaBillerParser[size];
        }
    };

    public static long constructBillerNative() {
        return nativeConstruct();
    }

    /**
     * Creates a new <code>AustraliaBillerParser</code> object with default configuration.
     */
    public AustraliaBillerParser() {
        this(nativeConstruct());
    }

    /**
     * Constructs the <code>AustraliaBillerParser</code>
     * from the native (JNI) context.
     *
     * @param nativeContext internal context, created in associated JNI bridge
     */
    public AustraliaBillerParser(long nativeContext) {
        // The Result is bound to the result handle taken from this parser's own context, so
        // getResult() sees what the parser stores.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    private AustraliaBillerParser(Parcel in, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Creates a new parser of the same type.
     *
     * @return new instance of parser with default configuration
     */
    @Override
    public AustraliaBillerParser clone() {
        // The copy starts as a new native parser and then takes this parser's result through
        // consumeResultFrom, whose type check it passes.
        AustraliaBillerParser copy = new AustraliaBillerParser(nativeConstruct());
        copy.consumeResultFrom(this);
        return copy;
    }

    @Override
    public byte[] serialize() {
        return null;
    }

    @Override
    public void deserialize(byte[] bytes) {
    }

    @Override
    public void consumeResult(Result result) {
        // Skipped when given this parser's own Result, since both handles name the same native
        // result.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    public void consumeResultFrom(Entity entity) {
        if (this != entity) {
            // Passing this parser returns at once; any other entity that is not an
            // AustraliaBillerParser throws IllegalArgumentException before any native call.
            if (!(entity instanceof AustraliaBillerParser)) {
                throw new IllegalArgumentException("Parameter type has to be AustraliaBillerParser");
            }
            nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
        }
    }

    @Override
    public void clearResult() {
        // Calls the same native routine as consumeResult but passes 0L instead of a real result
        // handle.
        nativeConsumeResult(getNativeContext(), 0L);
    }

    @Override
    public void destruct(long nativeContext) {
        // Frees the parser context with the parser's nativeDestruct; the Result frees its own
        // context with its own nativeDestruct.
        nativeDestruct(nativeContext);
    }

    public static native long nativeConstruct();

    public static native void nativeConsumeResult(long context, long resultContext);

    public static native void nativeDestruct(long context);
}
