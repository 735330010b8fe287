package com.microblink.photopay.entities.recognizers.photopay.austria.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.recognizers.Recognizer;
import com.microblink.photopay.entities.recognizers.photopay.PhotoPayUtils;
import com.microblink.photopay.secured.NativeLibraryLoader;

import java.math.BigDecimal;

public final class AustriaSlipRecognizer extends Recognizer<AustriaSlipRecognizer.Result> {

   static {
      // Loads the native library at class initialization so every native method is bound before
      // the first nativeConstruct call.
      NativeLibraryLoader.ensureLoaded();
   }

   public static native long nativeConstruct();

   public static native void nativeConsumeResult( long nativeContext, long recognizerToConsume);

   public static native void nativeDestruct( long nativeInstance );

   public AustriaSlipRecognizer( long nativeContext ) {
      // The Result is bound to the native result context reached through this recognizer's
      // context.
      super( nativeContext, new Result( Entity.nativeGetNativeResultContext( nativeContext ) ) );
   }

   private AustriaSlipRecognizer( Parcel p, long nativeContext ) {
      // Used only by CREATOR, after a fresh native context has been constructed.
      super( nativeContext, new Result( Entity.nativeGetNativeResultContext( nativeContext ) ), p );
   }

   /**
    * Creates a new instance of AustriaSlipRecognizer
    */
   public AustriaSlipRecognizer() {
      this( nativeConstruct() );
   }

   public static long constructNativeContext() {
      return nativeConstruct();
   }

   @Override
   public AustriaSlipRecognizer clone() {
      // The clone starts from a newly constructed native context, and only this recognizer's
      // result is carried over.
      AustriaSlipRecognizer copy = new AustriaSlipRecognizer( nativeConstruct() );
      copy.consumeResultFrom(this);
      return copy;
   }

   public static final Parcelable.Creator<AustriaSlipRecognizer> CREATOR = new Parcelable.Creator<AustriaSlipRecognizer>()  {
      @Override
      public AustriaSlipRecognizer createFromParcel( Parcel p ) {
         // A native context must exist before the superclass reads the parcel into it.
         return new AustriaSlipRecognizer( p, constructNativeContext() );
      }

      @Override
      public AustriaSlipRecognizer[] newArray( int i ) {
         return new AustriaSlipRecognizer[ i ];
      }
   };

   @Override
   public void destroyNative( long nativeContext ) {
      nativeDestruct( nativeContext );
   }

   @Override
   public byte[] serialize() {
      // Always returns null, so callers must accept a null dump from this recognizer.
      return null;
   }

   @Override
   public void deserialize( final byte[] dump ) {
      // no-op
   }

   /**
    * Imports the result of the given recognizer into this recognizer.
    *
    * @throws IllegalArgumentException if the given entity is not an AustriaSlipRecognizer.
    */
   @Override
   public void consumeResultFrom( Entity other ) {
      // Consuming its own result is a no-op and skips the type check.
      if( this == other ) {
         return;
      }
      if( !( other instanceof AustriaSlipRecognizer ) ) {
         throw new IllegalArgumentException( "Parameter type has to be AustriaSlipRecognizer" );
      }
      // Passes the other recognizer's result context, not its recognizer context.
      nativeConsumeResult( getNativeContext(), other.getResult().getNativeContext() );
   }

   /**
    * <p>
    * A result produced by AustriaSlipRecognizer.
    * </p>
    */
   public static final class Result extends Recognizer.Result {

      public Result( long nativeContext ) {
         super( nativeContext );
      }

      @Override
      public void destroyNative( long nativeContext ) {
         // Inside Result, the unqualified nativeDestruct resolves to Result.nativeDestruct, which
         // hides the outer class's method.
         nativeDestruct( nativeContext );
      }

      public static native long nativeConstruct();

      public static native long nativeCopy( long nativeInstance );

      public static native void nativeDestruct( long nativeInstance );

      public static native void nativeDeserialize( long nativeInstance, byte[] bytes);

      public static native byte[] nativeSerialize( long nativeInstance );

      public static native String ibanNativeGet(long nativeContext);

      public static native String contractAccountNativeGet(long nativeContext);

      public static native String bicNativeGet(long nativeContext);

      public static native int amountNativeGet(long nativeContext);

      public static native String currencyNativeGet(long nativeContext);

      public static native String referenceNativeGet(long nativeContext);

      public static native String belegartNativeGet(long nativeContext);

      public static native String recipientNameNativeGet(long nativeContext);

      public static native String customerDataNativeGet(long nativeContext);

      public static native int formIdNativeGet(long nativeContext);

      public static native String accountNumberNativeGet(long nativeContext);

      public static native String bankCodeNativeGet(long nativeContext);

      public static native String taxNumberNativeGet(long nativeContext);

      public static native String prufzifferNativeGet(long nativeContext);

      public static long constructNativeContext() {
         return nativeConstruct();
      }

      /**
       * Static bridge letting CREATOR call the inherited readFromParcel on a freshly built result.
       */
      public static void readFromParcel( AustriaSlipRecognizer.Result result, Parcel parcel ) {
         result.readFromParcel( parcel );
      }

      @Override
      public AustriaSlipRecognizer.Result clone() {
         // The copy gets its own native context from nativeCopy.
         return new AustriaSlipRecognizer.Result( nativeCopy( getNativeContext() ) );
      }

      public static final Parcelable.Creator<AustriaSlipRecognizer.Result> CREATOR = new Parcelable.Creator<AustriaSlipRecognizer.Result>()  {
         @Override
         public AustriaSlipRecognizer.Result createFromParcel( Parcel p ) {
            // The native context is constructed first, then filled from the parcel.
            AustriaSlipRecognizer.Result result = new AustriaSlipRecognizer.Result( constructNativeContext() );
            AustriaSlipRecognizer.Result.readFromParcel( result, p );
            return result;
         }

         @Override
         public AustriaSlipRecognizer.Result[] newArray( int i ) {
            return new AustriaSlipRecognizer.Result[ i ];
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
         return "Austria Slip Recognizer";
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
       * Returns the bank code (BLZ).
       */
      public String getBlz() {
         // Backed by the native bankCode field, although the getter is named getBlz.
         return bankCodeNativeGet( getNativeContext() );
      }

      /**
       * Returns the amount of the recognized payment as an integer.
       */
      public int getAmount() {
         // Raw integer from the native result; getParsedAmount is the converted form.
         return amountNativeGet( getNativeContext() );
      }

      /**
       * Returns the currency of the recognized payment.
       */
      public String getCurrency() {
         return currencyNativeGet( getNativeContext() );
      }

      /**
       * Returns the payment reference.
       */
      public String getReferenceNumber() {
         return referenceNativeGet( getNativeContext() );
      }

      /**
       * Returns belegart type.
       */
      public String getBelegart() {
         return belegartNativeGet( getNativeContext() );
      }

      /**
       * Returns the recipient name.
       */
      public String getRecipientName() {
         return recipientNameNativeGet( getNativeContext() );
      }

      /**
       * Returns the customer data.
       */
      public String getCustomerData() {
         return customerDataNativeGet( getNativeContext() );
      }

      /**
       * Returns belegart number.
       */
      public int getBelegNummer() {
         // Backed by the native formId field, although the getter is named getBelegNummer.
         return formIdNativeGet( getNativeContext() );
      }

      /**
       * Returns account number.
       */
      public String getAccountNumber() {
         return accountNumberNativeGet( getNativeContext() );
      }

      /**
       * Returns pruefziffer.
       */
      public String getPrufziffer() {
         return prufzifferNativeGet( getNativeContext() );
      }

      /**
       * Returns BIC or SWIFT code.
       *
       * <p>BIC is an international standard for business identifier codes which identify specific
       * financial institutions.</p>
       * <p>BIC codes can be either 8 or 11 characters long.</p>
       */
      public String getBic() {
         return bicNativeGet( getNativeContext() );
      }

      /**
       * Returns tax number.
       */
      public String getTaxNumber() {
         return taxNumberNativeGet( getNativeContext() );
      }

      /**
       * Returns contract account.
       */
      public String getContractAccount() {
         return contractAccountNativeGet( getNativeContext() );
      }

      /**
       * Gets the amount number properly parsed to BigDecimal.
       * @see #getAmount()
       */
      public BigDecimal getParsedAmount() {
         // Fetches the amount from native code again on each call, then converts it with
         // PhotoPayUtils.parseAmount.
         return PhotoPayUtils.parseAmount( getAmount() );
      }
   }
}
