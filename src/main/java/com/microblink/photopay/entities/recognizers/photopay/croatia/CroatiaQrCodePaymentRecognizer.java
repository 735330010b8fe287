package com.microblink.photopay.entities.recognizers.photopay.croatia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.recognizers.Recognizer;
import com.microblink.photopay.results.date.DateResult;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Java wrapper over a native QR code payment recognizer. Settings and results live only in the
 * native context and are reached through it.
 */
public final class CroatiaQrCodePaymentRecognizer extends Recognizer<CroatiaQrCodePaymentRecognizer.Result> {

    static {
        // Runs once at class initialization, before any static native method here is called.
        // Without the library those calls fail with UnsatisfiedLinkError.
        NativeLibraryLoader.load();
    }

    /**
     * Fresh native recognizer context, used by CREATOR before the parcel is read.
     */
    public static long createNativeContext() {
        return nativeConstruct();
    }

    /**
     * Only a recognizer context belongs here. Result contexts are freed by Result.destruct.
     */
    @Override
    public void destruct(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public void consumeResultFrom(Entity va) {
        // Consuming from itself returns at once, so source and target are never the same
        // recognizer.
        if (this == va) {
            return;
        }
        // Rejects every other Entity type, including null, with IllegalArgumentException. The
        // pointer passed below carries no type of its own.
        if (!(va instanceof CroatiaQrCodePaymentRecognizer)) {
            throw new IllegalArgumentException(
                    "Parameter type has to be CroatiaQrCodePaymentRecognizer");
        }
        final CroatiaQrCodePaymentRecognizer svb = (CroatiaQrCodePaymentRecognizer) va;
        // Hands over the other recognizer's result context, not its recognizer context.
        nativeConsumeResult(getNativeContext(), svb.getResult()
                .getNativeContext());
    }

    @Override
    public void deserialize(byte[] bytes) {
        // Restores into the existing native context rather than creating a new one.
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public byte[] serialize() {
        // The byte layout is produced on the native side; Java treats it as opaque.
        return nativeSerialize(getNativeContext());
    }

    /**
     * Creates a new recognizer.
     */
    public CroatiaQrCodePaymentRecognizer() {
        // Each no-arg instance owns a newly constructed native context.
        this(nativeConstruct());
    }

    /**
     * Creates CroatiaQrCodePaymentRecognizer from native context. For internal use only. Use it with
     * caution.
     */
    public CroatiaQrCodePaymentRecognizer(long nativeContext) {
        // The Result wraps the result context derived from this context, so result getters reflect
        // this recognizer's native state.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Creates the recognizer from a parcel.
     */
    private CroatiaQrCodePaymentRecognizer(Parcel parcel, long nativeContext) {
        // Same wiring as the public constructor, with the parcel passed on to the superclass.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }


    /**
     * Creates deep copy of this object.
     */
    @Override
    public CroatiaQrCodePaymentRecognizer clone() {
        // Wraps the context from nativeCopy. The new Result is derived from that context, not from
        // this recognizer's.
        return new CroatiaQrCodePaymentRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Sets whether low-density QR codes are read more thoroughly, which may be slower.
     * @param slowerThoroughScan whether to read low-density QRs
     */
    public void setSlowerThoroughScan(boolean slowerThoroughScan) {
        // The flag goes straight to native code and is not cached in Java, so isSlowerThoroughScan
        // reads it back from there.
        slowerThoroughScanNativeSet(getNativeContext(), slowerThoroughScan);
    }

    /**
     * Returns whether slower thorough scan is activated.
     * @return true if slower thorough scan is activated
     */
    public boolean isSlowerThoroughScan() {
        return slowerThoroughScanNativeGet(getNativeContext());
    }

    /**
     * Sets the conversion rate for international slips.
     * @param conversionRateToSet conversion rate for international slips.
     */
    public void setConversionRate(float conversionRateToSet) {
        // No range check in Java: zero, negative or NaN rates reach the native side as given.
        conversionRateNativeSet(getNativeContext(), conversionRateToSet);
    }

    /**
     * Returns the conversion rate for international slips.
     * @return the conversion rate
     */
    public float getConversionRate() {
        // Read back from native state, not from a Java field.
        return conversionRateNativeGet(getNativeContext());
    }

    /*
     * 
     * Native methods
     * 
     */
    public static native long nativeConstruct();
    public static native void nativeDestruct(long thisPtr);
    public static native void nativeConsumeResult(long thisPtr, long resultPtr);
    public static native long nativeCopy(long thisPtr);
    public static native void nativeDeserialize(long thisPtr, byte[] bytes);
    public static native byte[] nativeSerialize(long thisPtr);
    public static native void slowerThoroughScanNativeSet(long thisPtr, boolean slowerThoroughScan);
    public static native boolean slowerThoroughScanNativeGet(long thisPtr);
    public static native void conversionRateNativeSet(long thisPtr, float conversionRateToSet);
    public static native float conversionRateNativeGet(long thisPtr);

    /**
     * Result class for CroatiaQrCodePaymentRecognizer.
     */
    public static final class Result extends Recognizer.Result {

        public static long createNativeContext() {
            return nativeConstruct();
        }

        @Override
        public void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        public static void readFromParcel(Result result, Parcel parcel) {
            result.deserialize(parcel);
        }

        @Override
        public void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Creates Result from nativeContext.
         *
         * @see com.microblink.photopay.entities.recognizers.Recognizer.Result#Result(long)
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns the barcode type: <br />HUB1 - {@link CroatiaBarcodeSlipIdType#HUB1_BARCODE}
         * <br />HUB3 - {@link CroatiaBarcodeSlipIdType#HUB3_BARCODE}.
         * @return the Barcode type of the slip.
         */
        public CroatiaBarcodeSlipIdType getSlipId() {
            // The native int indexes the enum's declaration order: 0 is HUB1_BARCODE and 1 is
            // HUB3_BARCODE. Reordering or inserting constants changes this mapping, and any value
            // outside 0..1 throws ArrayIndexOutOfBoundsException.
            return CroatiaBarcodeSlipIdType.values()[slipIdNativeGet(getNativeContext())];
        }

        /**
         * Returns the account number the payment intends to go to.
         * @return account number the payment intends to go to.
         */
        public String getAccountNumber() {
            return accountNumberNativeGet(getNativeContext());
        }

        /**
         * Returns the code of the bank.
         * @return the code of the bank.
         */
        public String getBankCode() {
            return bankCodeNativeGet(getNativeContext());
        }

        /**
         * Returns the name of the payer.
         * @return  the name of the payer.
         */
        public String getPayerName() {
            return payerNameNativeGet(getNativeContext());
        }

        /**
         * Returns the address of the payer.
         * @return the address of the payer.
         */
        public String getPayerAddress() {
            return payerAddressNativeGet(getNativeContext());
        }

        /**
         * Returns the detailed address of the payer.
         * @return detailed address of the payer.
         */
        public String getPayerDetailedAddress() {
            return payerDetailedAddressNativeGet(getNativeContext());
        }

        /**
         * Returns the name of the recipient.
         * @return the name of the recipient.
         */
        public String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
        }

        /**
         * Returns the address of the recipient.
         * @return the address of the recipient.
         */
        public String getRecipientAddress() {
            return recipientAddressNativeGet(getNativeContext());
        }

        /**
         * Returns the detailed address of the recipient.
         * @return the detailed address of the recipient.
         */
        public String getRecipientDetailedAddress() {
            return recipientDetailedAddressNativeGet(getNativeContext());
        }

        /**
         * Returns the amount intended to be paid.
         * @return the amount intended to be paid in EURs
         */
        public int getAmountEur() {
            // Integer amount as returned natively. No rate from setConversionRate is applied in
            // Java.
            return amountEurNativeGet(getNativeContext());
        }

        /**
         * Returns the amount intended to be paid.
         * @return the amount intended to be paid in HRKs
         */
        public int getAmountHrk() {
            // Integer amount as returned natively, separate from getAmountEur.
            return amountHrkNativeGet(getNativeContext());
        }

        /**
         * Returns the purpose code.
         * @return the purpose code.
         */
        public String getPurposeCode() {
            return purposeCodeNativeGet(getNativeContext());
        }

        /**
         * Returns the reference model of the slip.
         * @return the reference model of the slip.
         */
        public String getReferenceModel() {
            return referenceModelNativeGet(getNativeContext());
        }

        /**
         * Returns the reference of the slip.
         * @return the reference of the slip.
         */
        public String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        /**
         * Returns the description of the payment.
         * @return the description of the payment.
         */
        public String getPaymentDescription() {
            return paymentDescriptionNativeGet(getNativeContext());
        }

        /**
         * Returns the payment description code.
         * @return the payment description code
         */
        public String getPaymentDescriptionCode() {
            return paymentDescriptionCodeNativeGet(getNativeContext());
        }

        /**
         * Returns the remaining data section.
         * @return the remaining data section.
         */
        public String getOptionalData() {
            return optionalDataNativeGet(getNativeContext());
        }

        /**
         * Returns due date of the payment.
         * @return due date of the payment.
         */
        public DateResult getDueDate() {
            // The DateResult object is built by the native getter.
            return dueDateNativeGet(getNativeContext());
        }

        /**
         * Returns the IBAN in the slip.
         * @return the IBAN in the slip.
         */
        public String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        /**
         * Returns whether the result is uncertain.
         * @return true if the result is uncertain
         */
        public boolean isUncertain() {
            // Reflects the native result state only.
            return uncertainNativeGet(getNativeContext());
        }

        /**
         * Was a conversion from Hrk to Eur performed?
         * @return conversion happened
         */
        public boolean isConversionToEurPerformed() {
            // Reports the native flag only. Java performs no conversion itself.
            return conversionToEurPerformedNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Fixed label that does not reflect any scanned data.
            return "Croatia QrCodePayment Recognizer";
        }

        /*
         * 
         * Native methods
         * 
         */
        public static native void nativeDeserialize(long thisPtr, byte[] bytes);
        public static native byte[] nativeSerialize(long thisPtr);
        public static native long nativeConstruct();
        public static native void nativeDestruct(long thisPtr);
        public static native int slipIdNativeGet(long thisPtr);
        public static native String accountNumberNativeGet(long thisPtr);
        public static native String bankCodeNativeGet(long thisPtr);
        public static native String payerNameNativeGet(long thisPtr);
        public static native String payerAddressNativeGet(long thisPtr);
        public static native String payerDetailedAddressNativeGet(long thisPtr);
        public static native String recipientNameNativeGet(long thisPtr);
        public static native String recipientAddressNativeGet(long thisPtr);
        public static native String recipientDetailedAddressNativeGet(long thisPtr);
        public static native int amountEurNativeGet(long thisPtr);
        public static native int amountHrkNativeGet(long thisPtr);
        public static native String purposeCodeNativeGet(long thisPtr);
        public static native String referenceModelNativeGet(long thisPtr);
        public static native String referenceNativeGet(long thisPtr);
        public static native String paymentDescriptionNativeGet(long thisPtr);
        public static native String paymentDescriptionCodeNativeGet(long thisPtr);
        public static native String optionalDataNativeGet(long thisPtr);
        public static native DateResult dueDateNativeGet(long thisPtr);
        public static native String ibanNativeGet(long thisPtr);
        public static native boolean uncertainNativeGet(long thisPtr);
        public static native boolean conversionToEurPerformedNativeGet(long thisPtr);

        @Override
        public Result clone() {
            // Wraps the context returned by nativeCopy rather than sharing this result's context.
            return new Result(nativeCopy(getNativeContext()));
        }

        public static native long nativeCopy(long thisPtr);

        /**
         * Parcelable implementation starts here
         */

        public static final Parcelable.Creator<Result> CREATOR
                = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // The native context must exist before readFromParcel, because deserialization
                // writes into it.
                Result m = new Result(createNativeContext());
                readFromParcel(m, parcel);

                return m;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

    }
    /**
     * Parcelable implementation starts here
     */
    public static final Parcelable.Creator<CroatiaQrCodePaymentRecognizer> CREATOR
            = new Parcelable.Creator<CroatiaQrCodePaymentRecognizer>() {
                @Override
                public CroatiaQrCodePaymentRecognizer createFromParcel (Parcel parcel) {
                    // The context is created first because the private constructor derives the
                    // result context from it.
                    CroatiaQrCodePaymentRecognizer m = new CroatiaQrCodePaymentRecognizer(parcel, createNativeContext());
                    return m;
                }
        
                @Override
                public CroatiaQrCodePaymentRecognizer[] newArray(int size) {
                    return new CroatiaQrCodePaymentRecognizer[size];
                }
            };
}
