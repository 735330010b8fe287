/*
 * Wraps a native parser that reads the account line of a Montenegro payment slip, and its native
 * result, as Java objects holding long handles. A parser built from a handle asks the native side
 * for its result handle and wraps it in a Result, so getAccount() on getResult() reflects that
 * parser's current output. All ways of changing the result, namely clearing, copying from another
 * parser, taking a given Result and cloning, pass a source result handle to nativeConsumeResult.
 * Parcel creators allocate a native handle before restoring state into it.
 */
package com.microblink.photopay.entities.parsers.photopay.montenegro.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Parser that parses Montenegro Payment Slip and gives result in form of MontenegroAccountParser#Result.
 */
public final class
MontenegroAccountParser extends Parser<MontenegroAccountParser.Result> {
    static {
        // Ensures the native library is loaded before any native method in this class runs, since
        // unlinked JNI calls would fail.
        NativeLibraryLoader.ensureLoaded();
    }

    public static native long nativeConstruct();

    public static native void nativeDestruct(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long resultContext);

    public static long newNativeHandle() {
        return nativeConstruct();
    }

    @Override
    public void destroyNativeEntity(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Result of Montenegro Payment Slip parser.
     */
    public static final class Result extends Parser.Result {
        public static native void nativeDeserialize(long nativeContext, byte[] data);
        public static native long nativeConstruct();
        public static native byte[] nativeSerialize(long nativeContext);
        public static native long nativeCopy(long nativeContext);
        public static native void nativeDestruct(long nativeContext);
        public static native String accountNativeGet(long nativeContext);

        /**
         * Takes ownership of a native result handle coming from a parser's own result, from
         * nativeCopy in clone, or from the parcel creator.
         */
        @SuppressWarnings("unused")
        public Result(long context) {
            super(context);
        }

        public static long newNativeHandle() {
            return nativeConstruct();
        }

        /**
         * Restores into a result whose native handle already exists, which the creator below
         * guarantees by allocating one first.
         */
        public static void readFromParcel(Result result, Parcel in) {
            result.restoreFromParcel(in);
        }

        @Override
        public void destroyNativeResult(long context) {
            nativeDestruct(context);
        }

        /**
         * @return string containing result of OCR on Montenegro Payment Slip line where account is.
         */
        public String getAccount() {
            return accountNativeGet(getNativeContext());
        }

        @Override
        public byte[] serializeResult() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public void deserializeResult(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        /**
         * @return string containing result of OCR on Montenegro Payment Slip line where account is.
         */
        @Override
        public String toString() {
            return getAccount();
        }

        /**
         * Builds an empty native-backed result and then fills it from the parcel.
         */
        public static final Parcelable.Creator<MontenegroAccountParser.Result> CREATOR = new Parcelable.Creator<MontenegroAccountParser.Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                MontenegroAccountParser.Result result = new MontenegroAccountParser.Result(newNativeHandle());
                readFromParcel(result, in);
                return result;
            }

            @Override
            public MontenegroAccountParser.Result[] newArray(int size) {
                return new MontenegroAccountParser.Result[size];
            }
        };

        /**
         * Wraps the distinct handle nativeCopy returns, so this result and its clone do not share
         * a handle.
         */
        @Override
        public Result clone() {
            return new Result(Result.nativeCopy(getNativeContext()));
        }
    }

    /**
     * Creates new MontenegroAccountParser.
     */
    public MontenegroAccountParser() {
        // Allocates a native parser and lets the handle constructor derive and wrap its result.
        this(nativeConstruct());
    }

    /**
     * Using 0 as the source result handle clears this parser's result.
     */
    @Override
    public void clearResult() {
        nativeConsumeResult(getNativeContext(), 0);
    }

    /**
     * Ignores a call where the entity is this parser. Any entity other than a
     * MontenegroAccountParser raises IllegalArgumentException before native code is reached.
     */
    @Override
    public void consumeResultFrom(Entity entity) {
        if (this != entity) {
            if (!(entity instanceof MontenegroAccountParser)) {
                throw new IllegalArgumentException("Parameter type has to be MontenegroAccountParser");
            }

            nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
        }
    }

    /**
     * Skips the call when the argument is the same Result object this parser already holds.
     */
    @Override
    public void consumeResult(MontenegroAccountParser.Result result) {
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    /**
     * The Result handle comes from the native parser handle instead of a separate allocation.
     */
    public MontenegroAccountParser(long context) {
        super(context, new MontenegroAccountParser.Result(Entity.nativeGetNativeResultContext(context)));
    }

    /**
     * A fresh native parser takes this parser's result via consumeResultFrom, so the copy has the
     * same result behind its own handle.
     */
    @Override
    public MontenegroAccountParser clone() {
        MontenegroAccountParser copy = new MontenegroAccountParser(nativeConstruct());
        copy.consumeResultFrom(this);
        return copy;
    }

    @Override
    public byte[] serializeEntity() {
        return null;
    }

    @Override
    public void deserializeEntity(byte[] bytes) {

    }

    private MontenegroAccountParser(Parcel in, long nativeContext) {
        super(nativeContext, new MontenegroAccountParser.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Passes a newly allocated native parser and the parcel to the private constructor.
     */
    public static final Parcelable.Creator<MontenegroAccountParser> CREATOR = new Parcelable.Creator<MontenegroAccountParser>() {
        @Override
        public MontenegroAccountParser createFromParcel(Parcel in) {
            return new MontenegroAccountParser(in, newNativeHandle());
        }

        @Override
        public MontenegroAccountParser[] newArray(int size) {
            return new MontenegroAccountParser[size];
        }
    };
}
