/*
 * Wraps a native Serbian account-number parser, keeping a long handle and passing it to static
 * native calls in each method. The nested Result wraps the native result context found through the
 * parser's handle and exposes the account number through getAccountNumber. The parser has no
 * settings, so its own byte serialization is empty and cloning carries only the result across,
 * while Result has full native copy and serialize calls. The static block loads the native library
 * before CREATOR is assigned.
 */
package com.microblink.photopay.entities.parsers.photopay.serbia.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

public final class SerbiaAccountParser extends Parser<SerbiaAccountParser.Result> {

    /**
     * Restores a parser from a Parcel by allocating a new native context and passing both to the
     * private constructor.
     */
    public static final Parcelable.Creator<SerbiaAccountParser> CREATOR;

    static {
        // Runs during class initialization, before any constructor or native method of this class
        // can be reached.
        NativeLibraryLoader.loadLibrary();
        CREATOR = new Parcelable.Creator<SerbiaAccountParser>() {
            @Override
            public SerbiaAccountParser createFromParcel(Parcel source) {
                SerbiaAccountParser result = new SerbiaAccountParser(source, createNativeContext());
                return result;
            }

            @Override
            public SerbiaAccountParser[] newArray(int size) {
                return new SerbiaAccountParser[size];
            }
        };
    }

    /**
     * Construct a new Serbian account number parser
     */
    public SerbiaAccountParser() {
        this(nativeConstruct());
    }

    public SerbiaAccountParser(final long nativeContext) {
        // The Result wraps the context looked up from the parser's handle, not a separately
        // constructed one.
        super(nativeContext, new SerbiaAccountParser.Result(nativeGetNativeResultContext(nativeContext)));
    }

    private SerbiaAccountParser(final Parcel parcel, final long nativeContext) {
        super(nativeContext, new SerbiaAccountParser.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public void destroyNativeContext(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public SerbiaAccountParser clone() {
        // No native copy call exists here, so the clone starts as a fresh native parser and then
        // takes this parser's result; the copy is a different object of the same type, so
        // consumeResultFrom passes both checks and reaches native code.
        SerbiaAccountParser copy = new SerbiaAccountParser(nativeConstruct());
        copy.consumeResultFrom(this);
        return copy;
    }

    @Override
    public void consumeResult(SerbiaAccountParser.Result result) {
        // Skips the native call when handed this parser's own Result object.
        if (this.getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    public void clearResult() {
        // A zero handle asks native code to reset the result through the same entry point as
        // consumeResult.
        nativeConsumeResult(getNativeContext(), 0);
    }

    @Override
    public void consumeResultFrom(Entity other) {
        if (this != other) {
            // A null or differently typed argument fails instanceof and raises
            // IllegalArgumentException.
            if (!(other instanceof SerbiaAccountParser)) {
                throw new IllegalArgumentException("Parameter type has to be SerbiaAccountParser");
            }
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * Callers receive null here rather than an empty array.
     */
    @Override
    public byte[] toNativeBytes() {
        // No need to serialize because parser has no user-settable fields
        return null;
    }

    @Override
    public void fromNativeBytes(byte[] data) {
        // No need to deserialize because parser has no user-settable fields
    }

    /**
     * Allocates the native context that CREATOR pairs with a parcel.
     */
    public static long createNativeContext() {
        return SerbiaAccountParser.nativeConstruct();
    }

    /**
     * Native methods
     **/
    public static native long nativeConstruct();

    public static native void nativeDestruct(long parserContext);

    public static native void nativeConsumeResult(long selfContext, long resultContext);

    /**
     * Holds only the native result handle; getAccountNumber queries native code on every call.
     */
    public static final class Result extends Parser.Result {

        public static final Parcelable.Creator<SerbiaAccountParser.Result> CREATOR = new Parcelable.Creator<SerbiaAccountParser.Result>() {
            @Override
            public SerbiaAccountParser.Result createFromParcel(Parcel source) {
                // The result's context is built first and filled from the parcel in a separate
                // step, unlike the parser CREATOR.
                SerbiaAccountParser.Result result = new SerbiaAccountParser.Result(createNativeContext());
                readResultFromParcel(result, source);
                return result;
            }

            @Override
            public SerbiaAccountParser.Result[] newArray(int size) {
                return new SerbiaAccountParser.Result[size];
            }
        };

        public Result(long nativeContext) {
            super(nativeContext);
        }

        public static long createNativeContext() {
            return SerbiaAccountParser.Result.nativeConstruct();
        }

        /**
         * @param result Provide object which should populated with data
         * @param in     Provide parcel object from which data is read
         */
        public static void readResultFromParcel(SerbiaAccountParser.Result result, Parcel in) {
            result.readFromParcel(in);
        }

        public String getAccountNumber() {
            return accountNumberNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Printing a Result shows only the account number.
            return getAccountNumber();
        }

        @Override
        public byte[] toNativeBytes() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public void fromNativeBytes(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public SerbiaAccountParser.Result clone() {
            // The clone gets its own handle from nativeCopy rather than sharing this one.
            return new SerbiaAccountParser.Result(nativeCopy(getNativeContext()));
        }

        @Override
        public void destroyNativeContext(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        /**
         * Native methods
         **/

        public static native long nativeConstruct();

        public static native long nativeCopy(long resultContext);

        public static native void nativeDestruct(long resultContext);

        public static native String accountNumberNativeGet(long selfContext);

        public static native byte[] nativeSerialize(long selfContext);

        public static native void nativeDeserialize(long selfContext, byte[] data);
    }
}
