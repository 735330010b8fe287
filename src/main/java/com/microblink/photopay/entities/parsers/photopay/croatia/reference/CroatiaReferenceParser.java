package com.microblink.photopay.entities.parsers.photopay.croatia.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Parser for Croatian payment references.
 */
public final class CroatiaReferenceParser extends Parser<CroatiaReferenceParser.Result> {

    static {
        // Runs once when the class is initialized, so the native library is loaded before any
        // native method of the parser can be called.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Result of the scan operation.
     */
    public static final class Result extends Parser.Result {

        /**
         * The copy wraps the context returned by nativeCopy instead of sharing this one, so each
         * object passes its own pointer to destroyNativeResult.
         */
        @Override
        public Result clone() {
            return new Result(nativeCopy(getNativeContext()));
        }

        public static native void nativeDeserialize(long ptr, byte[] bytes);

        public static native String referenceNativeGet(long ptr);

        public static native void nativeDestruct(long ptr);

        public static native byte[] nativeSerialize(long ptr);

        public static native long nativeCopy(long ptr);

        public static native long nativeConstruct();

        /**
         * Returns the found Croatian reference.
         * @return the found Croatian reference
         */
        public String getReference() {
            // Read from native code on every call; no value is cached on the Java side.
            return referenceNativeGet(getNativeContext());
        }

        /**
         * Returns a human-readable representation of this result.
         * @return a human-readable representation of this result.
         */
        @Override
        public String toString() {
            // Delegates to getReference, so the printed form is the bare reference value.
            return getReference();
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
            nativeDestruct(ptr);
        }

        @Override
        public byte[] serializeResult() {
            return nativeSerialize(getNativeContext());
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                // The native context must exist before readFromParcel, which fills an existing
                // result rather than creating one.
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


    public CroatiaReferenceParser() {
        // Allocates a new native parser context; the Result is then bound to the result context
        // inside it.
        this(nativeConstruct());
    }

    @Override
    public CroatiaReferenceParser clone() {
        // The copy gets its own context from nativeCopy, and its Result wraps the result inside
        // that copy, not this parser's.
        return new CroatiaReferenceParser(nativeCopy(getNativeContext()));
    }

    public static native long nativeCopy(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public static native long nativeConstruct();

    @Override
    public void destroyNativeContext(long ptr) {
        // This resolves to the parser's nativeDestruct below, not Result.nativeDestruct, because
        // the nested class's static method is not in scope here.
        nativeDestruct(ptr);
    }

    public static native void nativeDestruct(long ptr);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] serializedData);

    @Override
    public byte[] serializeSettings() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void deserializeSettings(byte[] serializedData) {
        nativeDeserialize(getNativeContext(), serializedData);
    }

    public static native boolean allowUnverifiedReferencesNativeGet(long nativeContext);
    public static native void allowUnverifiedReferencesNativeSet(long nativeContext, boolean allowUnverifiedReferences);

    @Override
    public void consumeResultFrom(Entity other) {
        // Consuming its own result would change nothing, so it returns before any native call.
        if (this == other) {
            return;
        }
        // A null argument also fails this check and gets IllegalArgumentException, not
        // NullPointerException.
        if (!(other instanceof CroatiaReferenceParser)) {
            throw new IllegalArgumentException("Parameter type has to be CroatiaReferenceParser");
        }

        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    @Override
    public void clearResult() {
        // Passing 0 in place of a result context clears the stored result.
        nativeConsumeResult(getNativeContext(), 0);
    }

    /**
     * Sets whether to allow references whose model number and control digit
     * combination cannot be verified.
     *
     * @param allowUnverifiedReferences true to allow unverifiable references
     */
    public void setAllowUnverifiedReferences(boolean allowUnverifiedReferences) {
        allowUnverifiedReferencesNativeSet(getNativeContext(), allowUnverifiedReferences);
    }

    /**
     * Returns whether parser will allow unverifiable model number and control digit combination
     * to be considered as valid reference numbers
     * @return whether parser accepts unverifiable references
     */
    public boolean shouldAllowUnverifiedReferences() {
        return allowUnverifiedReferencesNativeGet(getNativeContext());
    }

    @Override
    public void consumeResult(Result result) {
        // Skips the native call when handed this parser's own result object; a null argument fails
        // at getNativeContext unless getResult() is also null.
        if (getResult() == result) {
            return;
        }

        nativeConsumeResult(getNativeContext(), result.getNativeContext());
    }

    public CroatiaReferenceParser(long nativeContext) {
        // The Result wraps the result context that already lives inside the given parser context,
        // so it is looked up rather than constructed.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    private CroatiaReferenceParser(Parcel source, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), source);
    }

    public static final Parcelable.Creator<CroatiaReferenceParser> CREATOR = new Parcelable.Creator<CroatiaReferenceParser>() {
        @Override
        public CroatiaReferenceParser createFromParcel(Parcel source) {
            // Each unparcelled parser gets a fresh native context, and the parcel is handed to the
            // superclass together with it.
            return new CroatiaReferenceParser(source, newNativeContext());
        }

        @Override
        public CroatiaReferenceParser[] newArray(int size) {
            return new CroatiaReferenceParser[size];
        }
    };

    public static long newNativeContext() {
        return nativeConstruct();
    }

}
