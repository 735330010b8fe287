/*
 * Wraps a native parser whose result is one string, read back through getSlipCode. Every call goes
 * to static native methods that take long handles: the parser owns its handle, and its Result is
 * built on the result context obtained from that handle at construction. Moving a result from one
 * parser to another happens in native code through nativeConsumeResult. Parcel support creates a
 * new native handle first and then reads the parcel into it, for the parser and for the Result
 * alike.
 */
package com.microblink.photopay.entities.parsers.photopay.sweden.slipcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

public final class SwedenSlipCodeParser extends Parser<SwedenSlipCodeParser.Result> {

    static {
        // Class initialization loads the native library, so it is in place before any native
        // method of this class runs.
        NativeLibraryLoader.load();
    }

    /**
     * Gives CREATOR a native handle to pass to the private parcel constructor.
     */
    public static long createNativeHandle() {
        return nativeConstruct();
    }

    public static native void nativeConsumeResult(long parserHandle, long resultHandle);

    @Override
    public void clearResult() {
        // Sends 0 as the result handle through the native consume call shared with consumeResult
        // and consumeResultFrom.
        nativeConsumeResult(getNativeContext(), 0);
    }

    @Override
    public void consumeResultFrom(Entity result) {
        // Self-consumption is a no-op.
        if (this == result) {
            return;
        }

        // Any Entity of another type, and also null, fails this check and raises
        // IllegalArgumentException.
        if (result instanceof SwedenSlipCodeParser) {
            nativeConsumeResult(getNativeContext(), result.getResult().getNativeContext());
        } else {
            throw new IllegalArgumentException("Parameter type has to be SwedenSlipCodeParser");
        }
    }

    public static native void nativeDestruct(long handle);

    @Override
    public void destruct(long handle) {
        nativeDestruct(handle);
    }

    public SwedenSlipCodeParser() {
        this(nativeConstruct());
    }

    @Override
    public void consumeResult(Result result) {
        // Identity check: handing back the Result this parser already owns makes no native call.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    public SwedenSlipCodeParser(long nativeContext) {
        // The Result is tied to the result context read from this parser handle, so getResult()
        // reads this parser's native state.
        super(nativeContext, new SwedenSlipCodeParser.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public static native long nativeConstruct();

    @Override
    public SwedenSlipCodeParser clone() {
        // A fresh native parser receives this parser's result via consumeResultFrom; both checks
        // pass, since copy and this are distinct objects of the same class.
        SwedenSlipCodeParser copy = new SwedenSlipCodeParser(nativeConstruct());
        copy.consumeResultFrom(this);
        return copy;
    }

    @Override
    public byte[] serialize() {
        return null;
    }

    @Override
    public void deserialize(byte[] data) {
    }

    /**
     * Reached only through CREATOR, which supplies a newly allocated handle; the parcel is handed
     * to the superclass constructor.
     */
    private SwedenSlipCodeParser(Parcel in, long nativeContext) {
        super(nativeContext, new SwedenSlipCodeParser.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    public static final Parcelable.Creator<SwedenSlipCodeParser> CREATOR = new Parcelable.Creator<SwedenSlipCodeParser>() {
        @Override
        public SwedenSlipCodeParser createFromParcel(Parcel source) {
            return new SwedenSlipCodeParser(source, createNativeHandle());
        }

        @Override
        public SwedenSlipCodeParser[] newArray(int size) {
            return new SwedenSlipCodeParser[size];
        }
    };
    /**
     * Java view of a native result handle; every accessor, serialization, copy and parcel step
     * uses that handle.
     */
    public static final class Result extends com.microblink.photopay.entities.parsers.Parser.Result {
        public Result(long nativeContext) {
            super(nativeContext);
        }

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native long nativeConstruct();

        /**
         * Called by the Result CREATOR to obtain a handle to read the parcel into.
         */
        public static long createNativeResultHandle() {
            return nativeConstruct();
        }

        public static native void nativeDestruct(long handle);

        @Override
        public void destruct(long handle) {
            nativeDestruct(handle);
        }

        public static native long nativeCopy(long source);

        @Override
        public SwedenSlipCodeParser.Result clone() {
            // The new Result wraps whatever handle nativeCopy returns for this result's handle.
            return new SwedenSlipCodeParser.Result(nativeCopy(getNativeContext()));
        }

        /**
         * Reads the given result from a parcel.
         * @param result - Result sink
         * @param source - Parcel source from which the results is being read
         */
        public static void readResultFromParcel(SwedenSlipCodeParser.Result result, Parcel source) {
            result.readFromParcel(source);
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        public static native String slipCodeNativeGet(long nativeContext);

        public String getSlipCode() {
            // Reads native state on every call; no Java copy is held.
            return slipCodeNativeGet(getNativeContext());
        }

        @Override
        public void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        /**
         * Method that converts result to string.
         *
         * @return result as string.
         */
        @Override
        public String toString() {
            return getSlipCode();
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public SwedenSlipCodeParser.Result createFromParcel(Parcel source) {
                // The native handle must be allocated before parcel data can be read into it.
                SwedenSlipCodeParser.Result result =  new SwedenSlipCodeParser.Result(SwedenSlipCodeParser.Result.createNativeResultHandle());
                SwedenSlipCodeParser.Result.readResultFromParcel(result, source);
                return result;
            }

            @Override
            public SwedenSlipCodeParser.Result[] newArray(int size) {
                return new SwedenSlipCodeParser.Result[size];
            }
        };
    }

}
