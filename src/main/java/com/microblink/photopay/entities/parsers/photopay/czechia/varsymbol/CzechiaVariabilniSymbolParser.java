/*
 * Exposes a native parser for Czech variable symbols through two Java classes that keep only
 * native handles: the parser and its Result. The native library is loaded in the static block, and
 * from then on each accessor, copy, serialize and destruct method forwards its handle to a native
 * function. A parser's Result is created over the result context inside the parser's own native
 * context, so consumeResult, consumeResultFrom and clearResult alter what getVariabilniSymbol
 * later returns. Parcel creators allocate a native context first and then read the parcel into it.
 */
package com.microblink.photopay.entities.parsers.photopay.czechia.varsymbol;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Parser for Czech variable symbols.
 */
public final class CzechiaVariabilniSymbolParser extends Parser<CzechiaVariabilniSymbolParser.Result> {

    static {
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Result of the scan operation.
     */
    public static final class Result extends Parser.Result {

        @Override
        public Result clone() {
            // Duplicates the native result with nativeCopy and wraps the returned handle, leaving
            // this Result's own handle untouched.
            return new Result(nativeCopy(getNativeContext()));
        }

        public static native String variabilniSymbolNativeGet(long ptr);

        public static native void nativeDestruct(long ptr);

        public static native void nativeDeserialize(long ptr, byte[] bytes);

        public static native byte[] nativeSerialize(long ptr);

        public static native long nativeCopy(long ptr);

        public static native long nativeConstruct();

        /**
         * Returns the found variable symbol.
         * @return the found variable symbol
         */
        public String getVariabilniSymbol() {
            // Each call reads the symbol from native memory again, so it reflects any consume or
            // clear done on the owning parser.
            return variabilniSymbolNativeGet(getNativeContext());
        }

        /**
         * Returns a human-readable representation of this result.
         * @return a human-readable representation of this result.
         */
        @Override
        public String toString() {
            return getVariabilniSymbol();
        }


        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Helper method for populating the given result from the provided parcel.
         * @param result result object that will be populated
         * @param source source parcel from which the data is read
         */
        public static void readFromParcel(Result result, Parcel source) {
            result.readResultFromParcel(source);
        }

        @Override
        public void deserializeResult(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public void destroyNativeResult(long ptr) {
            // Frees the handle given as the argument, supplied by the caller, rather than reading
            // getNativeContext().
            nativeDestruct(ptr);
        }

        @Override
        public byte[] serializeResult() {
            return nativeSerialize(getNativeContext());
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // readFromParcel writes into an existing native context, so one is constructed
                // first.
                Result result = new Result(newNativeContext());
                readFromParcel(result, source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Helper method for creating new native context.
         * @return new native context
         */
        public static long newNativeContext() {
            return nativeConstruct();
        }

    }


    public CzechiaVariabilniSymbolParser() {
        // Creates the native parser context; the long constructor then binds the Result to that
        // context's result.
        this(nativeConstruct());
    }

    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public static native long nativeConstruct();

    @Override
    public void destroyNativeContext(long ptr) {
        nativeDestruct(ptr);
    }

    public static native void nativeDestruct(long ptr);

    // Serialization is not supported by this parser.
    @Override
    public byte[] serializeSettings() {
        // No settings bytes are produced, null is returned, and the matching deserializeSettings
        // does nothing with its input.
        return null;
    }

    @Override
    public void deserializeSettings(byte[] serializedData) {
    }

    @Override
    public void consumeResultFrom(Entity other) {
        // A parser consuming its own result needs no work, so the native call is skipped.
        if (this == other) {
            return;
        }
        // Rejects every other Entity type, including null, for which instanceof is false.
        if (!(other instanceof CzechiaVariabilniSymbolParser)) {
            throw new IllegalArgumentException("Parameter type has to be CzechiaVariabilniSymbolParser");
        }

        // Copies the other parser's result into the native result that this parser's Result wraps.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    @Override
    public void clearResult() {
        // Passes zero as the source result handle to the same native consume call.
        nativeConsumeResult(getNativeContext(), 0);
    }

    @Override
    public void consumeResult(Result result) {
        // Returning early when the argument is this parser's own Result avoids copying a native
        // object onto itself.
        if (getResult() == result) {
            return;
        }

        nativeConsumeResult(getNativeContext(), result.getNativeContext());
    }

    public CzechiaVariabilniSymbolParser(long nativeContext) {
        // Entity.nativeGetNativeResultContext returns the result context living inside this
        // parser's native context, and the Result wraps that handle instead of allocating one.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private CzechiaVariabilniSymbolParser(Parcel source, long nativeContext) {
        // Binds the Result the same way as the public constructor and lets the base constructor
        // read the parcel.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

    public static final Parcelable.Creator<CzechiaVariabilniSymbolParser> CREATOR = new Parcelable.Creator<CzechiaVariabilniSymbolParser>() {
        @Override
        public CzechiaVariabilniSymbolParser createFromParcel(Parcel source) {
            long nativeContext = newNativeContext();
            return new CzechiaVariabilniSymbolParser(source, nativeContext);
        }

        @Override
        public CzechiaVariabilniSymbolParser[] newArray(int size) {
            return new CzechiaVariabilniSymbolParser[size];
        }
    };

    @Override
    public CzechiaVariabilniSymbolParser clone() {
        // The copy gets a newly constructed native context, then only the result is carried over
        // by consumeResultFrom, whose same-object and type checks both pass for this copy.
        CzechiaVariabilniSymbolParser copy = new CzechiaVariabilniSymbolParser(nativeConstruct());
        copy.consumeResultFrom(this);
        return copy;
    }

    public static long newNativeContext() {
        return nativeConstruct();
    }

}
