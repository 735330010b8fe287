package com.microblink.photopay.entities.parsers.photopay.bih.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Parser that extracts account number
 * from Bosnia And Herzegovina slips or payment orders.
 */
public final class BosniaAndHerzegovinaAccountParser extends Parser<BosniaAndHerzegovinaAccountParser.Result> {

    static {
        // Native methods in this class need the library loaded first; the static initializer does
        // that when the class is initialized, before any native call below can run.
        NativeLibraryLoader.ensureLoaded();
    }

    // - CPP_METHODS

    /**
    * Creates new instance of BosniaAndHerzegovinaAccountParser.
    * This method is implemented in C++ core.
    */
    public static native long nativeConstruct();

    /**
    * Method that sets result of this parser. Implemented in C++ core.
    *
    * @param resultHolder
    *      Result holder in C++ core that is the source of result.
    */
    public static native void nativeConsumeResult(long thisInstance, long resultHolder);

    /**
    * Disposes native instance of BosniaAndHerzegovinaAccountParser.
    * This method is implemented in C++ core.
    *
    * @param nativeContext
    *      Native handle to BosniaAndHerzegovinaAccountParser object that is to be disposed.
    */
    public static native void nativeDestruct( long nativeContext );

    // - JAVA METHODS

    public static long createNativeContext() {
        // Used by the parcel creator, which has to create the native instance before the private
        // parcel constructor can run.
        return nativeConstruct();
    }

    public BosniaAndHerzegovinaAccountParser( long nativeContext ) {
        // The Result wraps the handle that Entity returns for this parser's native context, not a
        // separately constructed result.
        super( nativeContext, new Result( Entity.nativeGetNativeResultContext( nativeContext ) ) );
    }

    /**
     * The native context must already exist when this runs, because the result handle is read from
     * it before the parcel is passed on to the base class.
     */
    private BosniaAndHerzegovinaAccountParser( Parcel in, long nativeContext ) {
        super( nativeContext, new Result( Entity.nativeGetNativeResultContext( nativeContext ) ),
               in );
    }

    /**
     * Constructs new instance of {@code BosniaAndHerzegovinaAccountParser}.
     */
    public BosniaAndHerzegovinaAccountParser() {
        this( nativeConstruct() );
    }

    /**
     * Implementation of {@code java.lang.Object.clone()} method.
     */
    @Override
    public BosniaAndHerzegovinaAccountParser clone() {
        // The clone gets a fresh instance from nativeConstruct; it then takes over this parser's
        // result.
        BosniaAndHerzegovinaAccountParser copy = new BosniaAndHerzegovinaAccountParser( nativeConstruct() );
        copy.consumeResultFrom(this);
        return copy;
    }

    @Override
    public void destroyNativeContext( long nativeContext ) {
        // The base class calls this with the handle to dispose. The handle must not be used after
        // this call.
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
        if ( other instanceof BosniaAndHerzegovinaAccountParser ) {
            BosniaAndHerzegovinaAccountParser otherParser =
                    (BosniaAndHerzegovinaAccountParser) other;
            nativeConsumeResult( getNativeContext(),
                                 otherParser.getResult().getNativeContext() );
        } else {
            throw new IllegalArgumentException( "Parameter type has to be BosniaAndHerzegovinaAccountParser" );
        }
    }

    @Override
    public void clearResult() {
        // Passing handle 0 in place of a result holder is how this class clears the result.
        nativeConsumeResult( getNativeContext(), 0 );
    }

    @Override
    public byte[] serializeSettings() {
        // This parser has no settings, so null is returned and deserializeSettings ignores its
        // input.
        return null;
    }

    @Override
    public void deserializeSettings( byte[] serializedState ) {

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
     * Result of parsing of {@code BosniaAndHerzegovinaAccountParser}.
     */
    public static final class Result extends com.microblink.photopay.entities.parsers.Parser.Result {

        // - CPP_METHODS

        /**
        * Creates new instance of Result that is native version of BosniaAndHerzegovinaAccountParser.Result.
        * This method is implemented in C++ core.
        */
        public static native long nativeConstruct();

        /**
         * Native implementation of getAccount().
         */
        public static native String accountNativeGet(final long nativeContext);

        /**
        * Disposes native instance of Result.
        * This method is implemented in C++ core.
        *
        * @param nativeContext
        *      Native handle to BosniaAndHerzegovinaAccountParser.Result object that is to be disposed.
        */
        public static native void nativeDestruct( long nativeContext );

        public static native byte[] nativeSerialize( long nativeContext );

        public static native void nativeDeserialize( long nativeContext, byte[] array );

        public static native long nativeCopy( long nativeContext );

        // - JAVA METHODS

        public static long createNativeContext() {
            return nativeConstruct();
        }

        /**
         * Get account number.
         * @return Account number as string.
         */
        public String getAccount() {
            return accountNativeGet( getNativeContext() );
        }

        @Override
        public String toString() {
            return getAccount();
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

        /**
         * Static so the creator can fill a result it has just constructed.
         */
        public static void readFromParcel( Result to, Parcel source ) {
            to.loadFromParcel( source );
        }

        public Result( long nativeContext ) {
            super( nativeContext );
        }


    }

    public static final Parcelable.Creator<BosniaAndHerzegovinaAccountParser> CREATOR =
            new Parcelable.Creator<BosniaAndHerzegovinaAccountParser>() {
                @Override
                public BosniaAndHerzegovinaAccountParser createFromParcel( Parcel source ) {
                    // The native context is created first because the constructor reads the result
                    // handle from it.
                    return new BosniaAndHerzegovinaAccountParser( source, createNativeContext() );
                }

                @Override
                public BosniaAndHerzegovinaAccountParser[] newArray( int size ) {
                    return new BosniaAndHerzegovinaAccountParser[size];
                }
            };
}
