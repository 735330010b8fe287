package com.microblink.photopay.entities.recognizers.photopay.austria;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.recognizers.Recognizer;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Recognizes QR code payment data on Austrian payment slips.
 */
public final class AustriaQrCodePaymentRecognizer extends Recognizer<AustriaQrCodePaymentRecognizer.Result> {

   static {
      // Loads the native library when the class is first initialized, so every native method
      // below, including the one the default constructor uses, is bound before use.
      NativeLibraryLoader.ensureLoaded();
   }

   public static native long nativeConstruct();

   public static native long nativeCopy( long nativeInstance );

   public static native void nativeConsumeResult( long nativeContext, long recognizerToConsume);

   public static native void nativeDestruct( long nativeInstance );

   public static native byte[] nativeSerialize( long nativeInstance );

   public static native void nativeDeserialize( long nativeInstance, byte[] bytes);

   public static native boolean slowerThoroughScanNativeGet( long nativeContext );

   public static native void slowerThoroughScanNativeSet( long nativeContext, boolean slowerThoroughScan );

   /**
    * The Result wraps the native result context obtained from this recognizer's context, so both
    * Java objects refer to native state reached through the same recognizer context.
    */
   public AustriaQrCodePaymentRecognizer( long nativeContext ) {
      super( nativeContext, new Result( Entity.nativeGetNativeResultContext( nativeContext ) ) );
   }

   /**
    * Used only by CREATOR: the native context is freshly constructed first, then the superclass
    * restores state from the parcel.
    */
   private AustriaQrCodePaymentRecognizer( Parcel p, long nativeContext ) {
      super( nativeContext, new Result( Entity.nativeGetNativeResultContext( nativeContext ) ), p );
   }

   /**
    * Creates a new instance of AustriaQrCodePaymentRecognizer
    */
   public AustriaQrCodePaymentRecognizer() {
      this( nativeConstruct() );
   }

   public static long constructNativeContext() {
      return nativeConstruct();
   }

   @Override
   public AustriaQrCodePaymentRecognizer clone() {
      // The clone gets its own native context from nativeCopy instead of sharing this recognizer's
      // pointer.
      return new AustriaQrCodePaymentRecognizer( nativeCopy( getNativeContext() ) );
   }

   public static final Parcelable.Creator<AustriaQrCodePaymentRecognizer> CREATOR = new Parcelable.Creator<AustriaQrCodePaymentRecognizer>()  {
      @Override
      public AustriaQrCodePaymentRecognizer createFromParcel( Parcel p ) {
         // A new native context must exist before the parcel can be read into it.
         return new AustriaQrCodePaymentRecognizer( p, constructNativeContext() );
      }

      @Override
      public AustriaQrCodePaymentRecognizer[] newArray( int i ) {
         return new AustriaQrCodePaymentRecognizer[ i ];
      }
   };

   /**
    * Enables or disables slower thorough scan.
    *
    * @param shouldSlowlyScan true to enable slower thorough scan, false to disable it.
    */
   public void setSlowerThoroughScan( boolean shouldSlowlyScan ) {
      // Writes straight to native state; no Java-side copy of the flag is kept.
      slowerThoroughScanNativeSet( getNativeContext(), shouldSlowlyScan );
   }

   /**
    * Tells whether slower thorough scan is enabled
    */
   public boolean isSlowerThoroughScan() {
      // Reads native state on every call, so it reflects changes made through deserialize or the
      // native side.
      return slowerThoroughScanNativeGet( getNativeContext() );
   }

   @Override
   public void destroyNative( long nativeContext ) {
      // Releases the native context passed in by the superclass.
      nativeDestruct( nativeContext );
   }

   @Override
   public byte[] serialize() {
      // The byte layout is defined entirely by the native side; deserialize must get bytes
      // produced for this recognizer type.
      return nativeSerialize( getNativeContext() );
   }

   @Override
   public void deserialize( final byte[] dump ) {
      nativeDeserialize( getNativeContext(), dump );
   }

   /**
    * Imports the result of the given recognizer into this recognizer.
    *
    * @throws IllegalArgumentException if the given entity is not an AustriaQrCodePaymentRecognizer.
    */
   @Override
   public void consumeResultFrom( Entity other ) {
      // Consuming its own result changes nothing, so this returns before the type check.
      if( this == other ) {
         return;
      }
      if( !( other instanceof AustriaQrCodePaymentRecognizer ) ) {
         throw new IllegalArgumentException( "Parameter type has to be AustriaQrCodePaymentRecognizer" );
      }
      // Passes the other recognizer's result context, not its recognizer context.
      nativeConsumeResult( getNativeContext(), other.getResult().getNativeContext() );
   }

   /**
    * <p>
    * A result produced by AustriaQrCodePaymentRecognizer.
    * </p>
    */
   public static final class Result extends Recognizer.Result {

      public Result( long nativeContext ) {
         super( nativeContext );
      }

      @Override
      public void destroyNative( long nativeContext ) {
         // Inside Result, the unqualified nativeDestruct resolves to Result.nativeDestruct, which
         // hides the outer class's method of the same name.
         nativeDestruct( nativeContext );
      }

      public static native long nativeConstruct();

      public static native long nativeCopy( long nativeInstance );

      public static native void nativeDestruct( long nativeInstance );

      public static native byte[] nativeSerialize( long nativeInstance );

      public static native void nativeDeserialize( long nativeInstance, byte[] bytes);

      public static native String ibanNativeGet(long nativeContext);

      public static native String bicNativeGet(long nativeContext);

      public static native int amountNativeGet(long nativeContext);

      public static native String currencyNativeGet(long nativeContext);

      public static native String referenceNativeGet(long nativeContext);

      public static native String purposeCodeNativeGet(long nativeContext);

      public static native String recipientNameNativeGet(long nativeContext);

      public static native String paymentDescriptionNativeGet(long nativeContext);

      public static native String displayDataNativeGet(long nativeContext);

      public static long constructNativeContext() {
         return nativeConstruct();
      }

      /**
       * Static bridge so CREATOR can reach the inherited readFromParcel on an existing instance.
       */
      public static void readFromParcel( AustriaQrCodePaymentRecognizer.Result result, Parcel parcel ) {
         result.readFromParcel( parcel );
      }

      @Override
      public AustriaQrCodePaymentRecognizer.Result clone() {
         // Like the recognizer's clone, this gives the copy its own native context from
         // nativeCopy.
         return new AustriaQrCodePaymentRecognizer.Result( nativeCopy( getNativeContext() ) );
      }

      public static final Parcelable.Creator<AustriaQrCodePaymentRecognizer.Result> CREATOR = new Parcelable.Creator<AustriaQrCodePaymentRecognizer.Result>()  {
         @Override
         public AustriaQrCodePaymentRecognizer.Result createFromParcel( Parcel p ) {
            // The result is constructed with a fresh native context before its state is read from
            // the parcel.
            AustriaQrCodePaymentRecognizer.Result result = new AustriaQrCodePaymentRecognizer.Result( constructNativeContext() );
            AustriaQrCodePaymentRecognizer.Result.readFromParcel( result, p );
            return result;
         }

         @Override
         public AustriaQrCodePaymentRecognizer.Result[] newArray( int i ) {
            return new AustriaQrCodePaymentRecognizer.Result[ i ];
         }
      };

      @Override
      public byte[] serialize() {
         return nativeSerialize( getNativeContext() );
      }

      @Override
      public void deserialize( final byte[] dump ) {
         nativeDeserialize( getNativeContext(), dump );
      }

      /**
       * @return string representation of this object.
       */
      @Override
      public String toString() {
         return "Austria Qr Code Payment Recognizer";
      }

      /**
       * Returns IBAN account.
       *
       * <p>International Bank Account Number (IBAN) is an internationally agreed standard
       * of identifying bank accounts across nations.</p>
       * <p> Maximal length of IBAN is 34 characters</p>
       */
      public String getIban() {
         return ibanNativeGet( getNativeContext() );
      }

      /**
       * Returns BIC or SWIFT code. It has 8 or 11 characters.
       *
       * <p>BIC is an international standard for business identifier codes which identify specific
       * financial institutions.</p>
       * <p>BIC codes can be either 8 or 11 characters long.</p>
       */
      public String getBic() {
         return bicNativeGet( getNativeContext() );
      }

      /**
       * Returns the amount of the recognized payment as an integer.
       */
      public int getAmount() {
         // The integer comes unchanged from the native result; no scaling or currency handling is
         // applied here.
         return amountNativeGet( getNativeContext() );
      }

      /**
       * Returns the currency of the recognized payment.
       */
      public String getCurrency() {
         return currencyNativeGet( getNativeContext() );
      }

      /**
       * Returns the reference field.
       */
      public String getReference() {
         return referenceNativeGet( getNativeContext() );
      }

      /**
       * Returns the payment purpose code
       */
      public String getPurposeCode() {
         return purposeCodeNativeGet( getNativeContext() );
      }

      /**
       * Returns the payment recipient name.
       */
      public String getRecipientName() {
         return recipientNameNativeGet( getNativeContext() );
      }

      /**
       * Returns the payment description (comment by the payer - Verwendungszweck).
       */
      public String getPaymentDescription() {
         return paymentDescriptionNativeGet( getNativeContext() );
      }

      /**
       * Returns the display content meant to be shown for user.
       */
      public String getDisplayData() {
         // Every getter queries native state on each call, so values can change after
         // consumeResultFrom or deserialize.
         return displayDataNativeGet( getNativeContext() );
      }
   }
}
