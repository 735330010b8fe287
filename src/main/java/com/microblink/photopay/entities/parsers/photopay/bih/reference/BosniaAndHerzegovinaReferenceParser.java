package com.microblink.photopay.entities.parsers.photopay.bih.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Parser that extracts reference number
 * from Bosnia And Herzegovina slips or payment orders.
 */
public final class BosniaAndHerzegovinaReferenceParser extends Parser<BosniaAndHerzegovinaReferenceParser.Result> {

    static {
        // Native methods in this class need the library loaded first; the static initializer does
        // that when the class is initialized, before any native call.
        NativeLibraryLoader.ensureLoaded();
    }

    // - CPP_METHODS

    /**
    * Creates new instance of BosniaAndHerzegovinaReferenceParser.
    * This method is implemented in C++ core.
    */
    public static native long nativeConstruct();

    /**
    * Returns true if alphanumeric references should be parsed, otherwise false
    */
    public static native boolean allowAlphaCharactersNativeGet( long nativeContext );

    /**
     * Set whether to parse alphanumeric references or not
     */
    public static native void allowAlphaCharactersNativeSet( long nativeContext,
                                                                  boolean allowAlphaCharacters );

    /**
    * Method that sets result of this parser. Implemented in C++ core.
    *
    * @param resultHolder
    *      Result holder in C++ core that is the source of result.
    */
    public static native void nativeConsumeResult(long thisInstance, long resultHolder);

    /**
    * Disposes native instance of BosniaAndHerzegovinaReferenceParser.
    * This method is implemented in C++ core.
    *
    * @param nativeContext
    *      Native handle to BosniaAndHerzegovinaReferenceParser object that is to be disposed.
    */
    public static native void nativeDestruct( long nativeContext );

    public static native long nativeCopy( long nativeContext );

    public static native void nativeDeserialize( long nativeContext, byte[] array );

    public static native byte[] nativeSerialize( long nativeContext );

    // - JAVA METHODS

    public static long createNativeContext() {
        return nativeConstruct();
    }

    public BosniaAndHerzegovinaReferenceParser( long nativeContext ) {
        // The Result wraps the handle that Entity returns for this parser's native context, not a
        // separately constructed result.
        super( nativeContext, new Result( Entity.nativeGetNativeResultContext( nativeContext ) ) );
    }

    /**
     * The native context must already exist here, because the result handle is read from it before
     * the parcel goes to the base class.
     */
    private BosniaAndHerzegovinaReferenceParser( Parcel in, long nativeContext ) {
        super( nativeContext, new Result( Entity.nativeGetNativeResultContext( nativeContext ) ),
               in );
    }

    /**
     * Constructs new instance of {@code BosniaAndHerzegovinaReferenceParser}.
     */
    public BosniaAndHerzegovinaReferenceParser() {
        this( nativeConstruct() );
    }

    /**
     * Set whether to parse alphanumeric references or not
     */
    public void setAllowAlphaCharacters( boolean value ) {
        // No Java field holds this flag; it is written straight to the native instance, and the
        // getter reads it back from there.
        allowAlphaCharactersNativeSet( getNativeContext(), value );
    }

    /**
     * Returns true if alphanumeric references should be parsed, otherwise false
     */
    public boolean shouldAllowAlphaCharacters() {
        return allowAlphaCharactersNativeGet( getNativeContext() );
    }

    /**
     * Implementation of {@code java.lang.Object.clone()} method.
     */
    @Override
    public BosniaAndHerzegovinaReferenceParser clone() {
        // Unlike the other parsers here, the clone starts from nativeCopy of this parser's context
        // instead of a fresh nativeConstruct.
        long result = nativeCopy( getNativeContext() );
        return new BosniaAndHerzegovinaReferenceParser( result );
    }

    @Override
    public void destroyNativeContext( long nativeContext ) {
        // The base class calls this with the handle to dispose. The handle must not be used
        // afterwards.
        nativeDestruct( nativeContext );
    }

    @Override
    public void consumeResultFrom( Entity other ) {
        // Consuming from itself is a no-op, so native code is never asked to copy a result onto
        // its own source.
        if ( this == other ) {
            return;
        }

        // A null argument fails this check too, so null leads to IllegalArgumentException, not
        // NullPointerException.
        if ( other instanceof BosniaAndHerzegovinaReferenceParser ) {
            BosniaAndHerzegovinaReferenceParser otherParser =
                    (BosniaAndHerzegovinaReferenceParser) other;
            nativeConsumeResult( getNativeContext(),
                                 otherParser.getResult().getNativeContext() );
        } else {
            throw new IllegalArgumentException( "Parameter type has to be BosniaAndHerzegovinaReferenceParser" );
        }
    }

    @Override
    public byte[] serializeSettings() {
        // Unlike the other parsers here, settings go through native serialization of the parser's
        // context, so deserializeSettings must get bytes produced by this method.
        return nativeSerialize( getNativeContext() );
    }

    @Override
    public void deserializeSettings( byte[] serializedState ) {
        // Writes the bytes into the existing native context; the context must have been created
        // before this call.
        nativeDeserialize( getNativeContext(), serializedState );
    }

    @Override
    public void clearResult() {
        // Passing handle 0 in place of a result holder is how this class clears the result.
        nativeConsumeResult( getNativeContext(), 0 );
    }

    @Override
    public void consumeResult( Result result ) {
        // Identity check: consuming its own result object is skipped.
        if ( this.getResult() == result ) {
            return;
        }
        nativeConsumeResult( getNativeContext(), result.getNativeContext() );
    }



    /**
     * Result of parsing of {@code BosniaAndHerzegovinaReferenceParser}.
     */
    public static final class Result extends com.microblink.photopay.entities.parsers.Parser.Result {

        // - CPP_METHODS
        /**
        * Creates new instance of Result that is native version of BosniaAndHerzegovinaReferenceParser.Result.
        * This method is implemented in C++ core.
        */
        public static native long nativeConstruct();

        /**
        * Disposes native instance of Result.
        * This method is implemented in C++ core.
        *
        * @param nativeContext
        *      Native handle to BosniaAndHerzegovinaReferenceParser.Result object that is to be disposed.
        */
        public static native void nativeDestruct( long nativeContext );

        /**
         * Native implementation of getReference().
         */
        public static native String referenceNativeGet(final long nativeContext);

        public static native byte[] nativeSerialize( long nativeContext );

        public static native void nativeDeserialize( long nativeContext, byte[] array );

        public static native long nativeCopy( long nativeContext );

        // - JAVA METHODS

        public static long createNativeContext() {
            return nativeConstruct();
        }

        /**
         * Get string that contains reference data.
         * @return Reference data as string.
         */
        public String getReference() {
            return referenceNativeGet( getNativeContext() );
        }

        @Override
        public String toString() {
            return getReference();
        }

        @Override
        public void releaseNativeContext( long nativeContext ) {
            nativeDestruct( nativeContext );
        }

        @Override
        public byte[] serializeResult() {
            return nativeSerialize( getNativeContext() );
        }

        @Override
        public void deserializeResult( byte[] serializedParser ) {
            nativeDeserialize( getNativeContext(), serializedParser );
        }

        @Override
        public Result clone() {
            // Wraps the handle returned by nativeCopy, so the clone does not share this result's
            // handle.
            return new Result( nativeCopy( getNativeContext() ) );
        }

        //PARCELABLE

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

            @Override
            public Result createFromParcel( Parcel source ) {
                // A native result is created first so that loadFromParcel has a context to fill.
                Result result = new Result( createNativeContext() );
                readFromParcel( result, source );
                return result;
            }

            @Override
            public Result[] newArray( int size ) {
                return new Result[ size ];
            }
        };

        public static void readFromParcel( Result to, Parcel source ) {
            to.loadFromParcel( source );
        }

        public Result( long nativeContext ) {
            super( nativeContext );
        }

    }

    public static final Parcelable.Creator<BosniaAndHerzegovinaReferenceParser> CREATOR =
            new Parcelable.Creator<BosniaAndHerzegovinaReferenceParser>() {
                @Override
                public BosniaAndHerzegovinaReferenceParser createFromParcel( Parcel source ) {
                    // The native context is created first because the constructor reads the result
                    // handle from it.
                    return new BosniaAndHerzegovinaReferenceParser( source, createNativeContext() );
                }

                @Override
                public BosniaAndHerzegovinaReferenceParser[] newArray( int size ) {
                    return new BosniaAndHerzegovinaReferenceParser[size];
                }
            };
}
