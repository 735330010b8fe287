package com.microblink.photopay.entities.parsers.photopay.croatia.amount;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.parsers.Parser;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Parser that extracts amount
 * from Croatian slips or payment orders.
 */
public final class CroatiaAmountParser extends Parser<CroatiaAmountParser.Result> {

    static {
        // Native methods in this class need the library loaded first; the static initializer does
        // that when the class is initialized, before any native call.
        NativeLibraryLoader.ensureLoaded();
    }

    // - CPP_METHODS

    /**
    * Creates new instance of CroatiaAmountParser.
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
    * Disposes native instance of CroatiaAmountParser.
    * This method is implemented in C++ core.
    *
    * @param nativeContext
    *      Native handle to CroatiaAmountParser object that is to be disposed.
    */
    public static native void nativeDestruct( long nativeContext );

    // - JAVA METHODS

    public static long createNativeContext() {
        return nativeConstruct();
    }

    public CroatiaAmountParser( long nativeContext ) {
        // The Result wraps the handle that Entity returns for this parser's native context, not a
        // separately constructed result.
        super( nativeContext, new Result( Entity.nativeGetNativeResultContext( nativeContext ) ) );
    }

    /**
     * The native context must already exist here, because the result handle is read from it before
     * the parcel goes to the base class.
     */
    private CroatiaAmountParser( Parcel in, long nativeContext ) {
        super( nativeContext, new Result( Entity.nativeGetNativeResultContext( nativeContext ) ),
               in );
    }

    /**
     * Constructs new instance of {@code CroatiaAmountParser}.
     */
    public CroatiaAmountParser() {
        this( nativeConstruct() );
    }

    /**
     * Implementation of {@code java.lang.Object.clone()} method.
     */
    @Override
    public CroatiaAmountParser clone() {
        // The clone gets a fresh instance from nativeConstruct; it then takes over this parser's
        // result.
        CroatiaAmountParser copy = new CroatiaAmountParser( nativeConstruct() );
        copy.consumeResultFrom(this);
        return copy;
    }

    @Override
    public void destroyNativeContext( long nativeContext ) {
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
        if ( other instanceof CroatiaAmountParser ) {
            CroatiaAmountParser otherParser =
                    (CroatiaAmountParser) other;
            nativeConsumeResult( getNativeContext(),
                                 otherParser.getResult().getNativeContext() );
        } else {
            throw new IllegalArgumentException( "Parameter type has to be CroatiaAmountParser" );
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
        if ( this.getResult() == result ) {
            return;
        }
        nativeConsumeResult( getNativeContext(), result.getNativeContext() );
    }



    /**
     * Result of parsing of {@code CroatiaAmountParser}.
     */
    public static final class Result extends com.microblink.photopay.entities.parsers.Parser.Result {

        // - CPP_METHODS

        /**
        * Creates new instance of Result that is native version of CroatiaAmountParser.Result.
        * This method is implemented in C++ core.
        */
        public static native long nativeConstruct();

        /**
        * Disposes native instance of Result.
        * This method is implemented in C++ core.
        *
        * @param nativeContext
        *      Native handle to CroatiaAmountParser.Result object that is to be disposed.
        */
        public static native void nativeDestruct( long nativeContext );

        /**
         * Native implementation of getAmount().
         */
        public static native String amountNativeGet(final long nativeContext);

        public static native byte[] nativeSerialize( long nativeContext );

        public static native void nativeDeserialize( long nativeContext, byte[] array );

        public static native long nativeCopy( long nativeContext );

        // - JAVA METHODS

        public static long createNativeContext() {
            return nativeConstruct();
        }

        /**
         * Get amount.
         * @return Amount as string.
         */
        public String getAmount() {
            // The amount comes back as a string from native code; no numeric conversion is done
            // here.
            return amountNativeGet( getNativeContext() );
        }

        @Override
        public String toString() {
            return getAmount();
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

    public static final Parcelable.Creator<CroatiaAmountParser> CREATOR =
            new Parcelable.Creator<CroatiaAmountParser>() {
                @Override
                public CroatiaAmountParser createFromParcel( Parcel source ) {
                    // The native context is created first because the constructor reads the result
                    // handle from it.
                    return new CroatiaAmountParser( source, createNativeContext() );
                }

                @Override
                public CroatiaAmountParser[] newArray( int size ) {
                    return new CroatiaAmountParser[size];
                }
            };
}
