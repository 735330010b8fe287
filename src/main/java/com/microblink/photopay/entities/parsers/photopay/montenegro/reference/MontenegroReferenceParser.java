/*
 * Wraps a native Montenegro reference-number parser behind the Parser API, holding only a long
 * handle to native state and passing that handle to a static native call in each method. Building
 * a parser also wraps the native result context, found through the parser's handle, in a nested
 * Result whose getReference reads the parsed text from native memory. The static block loads the
 * native library before CREATOR is assigned, so a parcel restore or a native call can only come
 * after loading. Results move between parsers through nativeConsumeResult, and settings and
 * results round-trip as byte arrays through the serialize and deserialize pair.
 */
package com.microblink.photopay.entities.parsers.photopay.montenegro.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Parser for extracting reference numbers from Montenegro barcode.
 */
public final class MontenegroReferenceParser extends Parser<MontenegroReferenceParser.Result> {

    /**
     * Rebuilds a parser from a Parcel by first building a fresh native context and then handing
     * both to the private constructor.
     */
    public static final Parcelable.Creator<MontenegroReferenceParser> CREATOR;

    static {
        // Java class initialization runs this before either constructor or CREATOR can be used, so
        // the native methods below are bound before their first call.
        NativeLibraryLoader.loadLibrary();
        CREATOR = new Parcelable.Creator<MontenegroReferenceParser>() {
            @Override
            public MontenegroReferenceParser createFromParcel(Parcel source) {
                // The native context is created before the parcel is passed on, so the base
                // constructor gets a live handle together with the parcel data.
                MontenegroReferenceParser result = new MontenegroReferenceParser(source, createNativeContext());
                return result;
            }

            @Override
            public MontenegroReferenceParser[] newArray(int size) {
                return new MontenegroReferenceParser[size];
            }
        };
    }

    /**
     * Construct a new Montenegro reference number parser.
     */
    public MontenegroReferenceParser() {
        // Creates the native parser first; the long-handle constructor then wraps its result
        // context in a Result.
        this(nativeConstruct());
    }

    /**
     * Takes over an existing native handle, as clone does with the handle from nativeCopy; the
     * Result built here wraps the result context looked up from that handle rather than a
     * separately constructed one.
     */
    public MontenegroReferenceParser(final long nativeContext) {
        super(nativeContext, new MontenegroReferenceParser.Result(nativeGetNativeResultContext(nativeContext)));
    }

    private MontenegroReferenceParser(final Parcel parcel, final long nativeContext) {
        super(nativeContext, new MontenegroReferenceParser.Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public void destroyNativeContext(long nativeContext) {
        // Uses the parser-level nativeDestruct; result handles are freed through
        // Result.nativeDestruct instead.
        nativeDestruct(nativeContext);
    }

    @Override
    public MontenegroReferenceParser clone() {
        // Duplicates the current native state through nativeCopy instead of building a new parser
        // from defaults.
        return new MontenegroReferenceParser(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResult(MontenegroReferenceParser.Result result) {
        // Reference comparison: passing this parser's own Result skips the native call, so native
        // code is never asked to copy a result onto itself.
        if (this.getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    public void clearResult() {
        // A zero result handle goes to the same native entry point as consumeResult and serves as
        // the reset request.
        nativeConsumeResult(getNativeContext(), 0);
    }

    @Override
    public void consumeResultFrom(Entity other) {
        // Self-consumption is checked before the type, so passing this parser never throws.
        if (this != other) {
            // A null argument also fails instanceof, so it raises IllegalArgumentException as any
            // other Entity type does.
            if (!(other instanceof MontenegroReferenceParser)) {
                throw new IllegalArgumentException("Parameter type has to be MontenegroReferenceParser");
            }
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * Set this to <code>true</code> if reference number can contain alphabetic characters.
     *
     * @param allowAlphaCharacters if true, reference number can contain alphabetic characters
     */
    public void setAllowAlphaCharacters(boolean allowAlphaCharacters) {
        // The flag lives only in native state, so shouldAllowAlphaCharacters reads it back from
        // native code rather than from a Java field.
        allowAlphaCharactersNativeSet(getNativeContext(), allowAlphaCharacters);
    }

    /**
     * @return true if values can contain alphabetic characters, otherwise false
     */
    public boolean shouldAllowAlphaCharacters() {
        return allowAlphaCharactersNativeGet(getNativeContext());
    }

    @Override
    public byte[] toNativeBytes() {
        // Serializes parser settings from native memory; fromNativeBytes writes such bytes back
        // into the same handle.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void fromNativeBytes(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    /**
     * Used by CREATOR to allocate the context for a parcel-restored parser.
     */
    public static long createNativeContext() {
        return MontenegroReferenceParser.nativeConstruct();
    }

    /**
     * Native methods
     **/
    public static native long nativeConstruct();

    public static native long nativeCopy(long parserContext);

    public static native void nativeDestruct(long parserContext);

    public static native void nativeConsumeResult(long selfContext, long resultContext);

    public static native byte[] nativeSerialize(long selfContext);

    public static native void nativeDeserialize(long selfContext, byte[] data);

    public static native void allowAlphaCharactersNativeSet(long selfContext,
                                                            boolean allowAlphaCharacters);

    public static native boolean allowAlphaCharactersNativeGet(long selfContext);

    /**
     * Java view of a native result handle with no fields of its own; every getter reads native
     * data at call time.
     */
    public static final class Result extends Parser.Result {

        public static final Parcelable.Creator<MontenegroReferenceParser.Result> CREATOR = new Parcelable.Creator<MontenegroReferenceParser.Result>() {
            @Override
            public MontenegroReferenceParser.Result createFromParcel(Parcel source) {
                // Unlike the parser's CREATOR, the result builds its own native context and then
                // fills it from the parcel in a second step.
                MontenegroReferenceParser.Result result = new MontenegroReferenceParser.Result(createNativeContext());
                readResultFromParcel(result, source);
                return result;
            }

            @Override
            public MontenegroReferenceParser.Result[] newArray(int size) {
                return new MontenegroReferenceParser.Result[size];
            }
        };

        public Result(long nativeContext) {
            super(nativeContext);
        }

        public static long createNativeContext() {
            return MontenegroReferenceParser.Result.nativeConstruct();
        }

        /**
         * @param result Provide object which should populated with data
         * @param in     Provide parcel object from which data is read
         */
        public static void readResultFromParcel(MontenegroReferenceParser.Result result, Parcel in) {
            result.readFromParcel(in);
        }

        public String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Printing a Result shows only the reference text returned by native code.
            return getReference();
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
        public MontenegroReferenceParser.Result clone() {
            // The clone gets its own handle from nativeCopy instead of sharing this one.
            return new MontenegroReferenceParser.Result(nativeCopy(getNativeContext()));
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

        public static native String referenceNativeGet(long selfContext);

        public static native byte[] nativeSerialize(long selfContext);

        public static native void nativeDeserialize(long selfContext, byte[] data);
    }
}
