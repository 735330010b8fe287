/*
 * Java front end for a native recognizer that reads Swiss QR payment codes. Each object holds a
 * long handle to native memory, and every getter, setter, serializer and copy call passes that
 * handle to a static native method. The recognizer builds its nested Result around the result
 * handle that Entity.nativeGetNativeResultContext derives from the recognizer's own handle, so
 * both read the same native state. Both types can be rebuilt from a Parcel through their CREATOR
 * fields, which first make a fresh native context and then fill it from the parcel. The native
 * library is loaded in the outer class's static initializer, before CREATOR is assigned.
 */
package com.microblink.photopay.entities.recognizers.photopay.switzerland;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.photopay.entities.Entity;
import com.microblink.photopay.entities.recognizers.Recognizer;
import com.microblink.photopay.results.date.DateResult;
import com.microblink.photopay.secured.NativeLibraryLoader;

/**
 * Has no instance fields of its own: the scan setting and the results live behind the native
 * handle kept by the Recognizer base.
 */
public final class SwitzerlandQrCodePaymentRecognizer extends Recognizer<SwitzerlandQrCodePaymentRecognizer.Result> {

    /**
     * Allocates a new native recognizer and hands its handle to the long constructor, which also
     * wraps the matching native result.
     */
    public SwitzerlandQrCodePaymentRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Used by CREATOR to get a blank native recognizer before the parcel contents are read into
     * it.
     */
    public static long createNativeContext() {
        return nativeConstruct();
    }

    /**
     * Frees a recognizer handle with the outer class's nativeDestruct; Result declares its own
     * nativeDestruct for result handles.
     */
    @Override
    public void releaseNative(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Assigned in the static initializer only after the native library has been loaded.
     */
    public static final Parcelable.Creator<SwitzerlandQrCodePaymentRecognizer> CREATOR;

    /**
     * Thin wrapper over a native result handle: it keeps no field values in Java, so each getter
     * call reads the current native value again.
     */
    public static final class Result extends Recognizer.Result {

        public static final Parcelable.Creator<SwitzerlandQrCodePaymentRecognizer.Result> CREATOR;

        /**
         * Inside Result the unqualified nativeDestruct resolves to Result's own static method,
         * because the nested class's member hides the outer one, so this frees a result handle
         * rather than a recognizer handle.
         */
        @Override
        public void releaseNative(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public String toString() {
            return "Switzerland Qr Code Payment Recognizer";
        }

        /**
         * Wraps an existing native result handle: the recognizer constructors pass the handle
         * derived from their own context, CREATOR passes a freshly made one, and clone passes a
         * nativeCopy handle.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        public static long createNativeContext() {
            return nativeConstruct();
        }

        /**
         * Fills an already constructed result through the base initFromParcel, so the result must
         * already hold a native handle; the CREATOR creates one first.
         */
        public static void readFromParcel(SwitzerlandQrCodePaymentRecognizer.Result result, Parcel parcel) {
            result.initFromParcel(parcel);
        }

        /**
         * Each static native getter takes a result handle and returns one decoded field; the
         * instance getters below supply getNativeContext() for it.
         */
        public static native int amountNativeGet(long nativeContext);

        public static native String currencyNativeGet(long nativeContext);

        public static native DateResult dueDateNativeGet(long nativeContext);

        public static native String referenceNativeGet(long nativeContext);

        public static native String referenceModelNativeGet(long nativeContext);

        public static native String additionalInformationNativeGet(long nativeContext);

        public static native String ibanNativeGet(long nativeContext);

        public static native String alternativeSchemeParametersNativeGet(long nativeContext);

        public static native String payerNameNativeGet(long nativeContext);

        public static native String payerStreetNativeGet(long nativeContext);

        public static native String payerHouseNumberNativeGet(long nativeContext);

        public static native String payerPostalCodeNativeGet(long nativeContext);

        public static native String payerCityNativeGet(long nativeContext);

        public static native String payerCountryNativeGet(long nativeContext);

        /**
         * The full address has its own native getter, separate from the street, house number,
         * postal code, city and country getters, and the same holds for the recipient and ultimate
         * recipient.
         */
        public static native String payerAddressNativeGet(long nativeContext);

        public static native String recipientNameNativeGet(long nativeContext);

        public static native String recipientStreetNativeGet(long nativeContext);

        public static native String recipientHouseNumberNativeGet(long nativeContext);

        public static native String recipientPostalCodeNativeGet(long nativeContext);

        public static native String recipientCityNativeGet(long nativeContext);

        public static native String recipientCountryNativeGet(long nativeContext);

        public static native String recipientAddressNativeGet(long nativeContext);

        public static native String ultimateRecipientNameNativeGet(long nativeContext);

        public static native String ultimateRecipientStreetNativeGet(long nativeContext);

        public static native String ultimateRecipientHouseNumberNativeGet(long nativeContext);

        public static native String ultimateRecipientPostalCodeNativeGet(long nativeContext);

        public static native String ultimateRecipientCityNativeGet(long nativeContext);

        public static native String ultimateRecipientCountryNativeGet(long nativeContext);

        public static native String ultimateRecipientAddressNativeGet(long nativeContext);

        /**
         * Returns the amount exactly as native code reports it, as a plain int with no conversion
         * in Java.
         */
        public int getAmount() {
            return amountNativeGet(getNativeContext());
        }

        public String getCurrency() {
            return currencyNativeGet(getNativeContext());
        }

        /**
         * Returns a DateResult object built by native code rather than a plain string.
         */
        public DateResult getDueDate() {
            return dueDateNativeGet(getNativeContext());
        }

        public String getReference() {
            return referenceNativeGet(getNativeContext());
        }

        public String getReferenceModel() {
            return referenceModelNativeGet(getNativeContext());
        }

        public String getAdditionalInformation() {
            return additionalInformationNativeGet(getNativeContext());
        }

        public String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        public String getAlternativeSchemeParameters() {
            return alternativeSchemeParametersNativeGet(getNativeContext());
        }

        public String getPayerName() {
            return payerNameNativeGet(getNativeContext());
        }

        public String getPayerStreet() {
            return payerStreetNativeGet(getNativeContext());
        }

        public String getPayerHouseNumber() {
            return payerHouseNumberNativeGet(getNativeContext());
        }

        public String getPayerPostalCode() {
            return payerPostalCodeNativeGet(getNativeContext());
        }

        public String getPayerCity() {
            return payerCityNativeGet(getNativeContext());
        }

        public String getPayerCountry() {
            return payerCountryNativeGet(getNativeContext());
        }

        public String getPayerAddress() {
            return payerAddressNativeGet(getNativeContext());
        }

        public String getRecipientName() {
            return recipientNameNativeGet(getNativeContext());
        }

        public String getRecipientStreet() {
            return recipientStreetNativeGet(getNativeContext());
        }

        public String getRecipientHouseNumber() {
            return recipientHouseNumberNativeGet(getNativeContext());
        }

        public String getRecipientPostalCode() {
            return recipientPostalCodeNativeGet(getNativeContext());
        }

        public String getRecipientCity() {
            return recipientCityNativeGet(getNativeContext());
        }

        public String getRecipientCountry() {
            return recipientCountryNativeGet(getNativeContext());
        }

        public String getRecipientAddress() {
            return recipientAddressNativeGet(getNativeContext());
        }

        public String getUltimateRecipientName() {
            return ultimateRecipientNameNativeGet(getNativeContext());
        }

        public String getUltimateRecipientStreet() {
            return ultimateRecipientStreetNativeGet(getNativeContext());
        }

        public String getUltimateRecipientHouseNumber() {
            return ultimateRecipientHouseNumberNativeGet(getNativeContext());
        }

        public String getUltimateRecipientPostalCode() {
            return ultimateRecipientPostalCodeNativeGet(getNativeContext());
        }

        public String getUltimateRecipientCity() {
            return ultimateRecipientCityNativeGet(getNativeContext());
        }

        public String getUltimateRecipientCountry() {
            return ultimateRecipientCountryNativeGet(getNativeContext());
        }

        public String getUltimateRecipientAddress() {
            return ultimateRecipientAddressNativeGet(getNativeContext());
        }

        /**
         * Overwrites the native result in place from the given bytes; the wrapper keeps its handle
         * and only the native contents change.
         */
        @Override
        public void deserialize(byte[] serializedResult) {
            nativeDeserialize(getNativeContext(), serializedResult);
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        /**
         * Wraps the new handle returned by nativeCopy, not this result's own handle, so the clone
         * is released through its own handle.
         */
        @Override
        public SwitzerlandQrCodePaymentRecognizer.Result clone() {
            return new SwitzerlandQrCodePaymentRecognizer.Result(nativeCopy(getNativeContext()));
        }

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        public static native long nativeConstruct();

        public static native void nativeDeserialize(long nativeContext, byte[] serializedResult);

        public static native byte[] nativeSerialize(long nativeContext);

        static {
            // A blank native result is created first and only then does readFromParcel fill it, so
            // the parcel data is written into a live handle.
            CREATOR = new Parcelable.Creator<SwitzerlandQrCodePaymentRecognizer.Result>() {
                @Override
                public SwitzerlandQrCodePaymentRecognizer.Result createFromParcel(Parcel parcel) {
                    SwitzerlandQrCodePaymentRecognizer.Result result = new SwitzerlandQrCodePaymentRecognizer.Result(SwitzerlandQrCodePaymentRecognizer.Result.createNativeContext());
                    SwitzerlandQrCodePaymentRecognizer.Result.readFromParcel(result, parcel);
                    return result;
                }

                @Override
                public SwitzerlandQrCodePaymentRecognizer.Result[] newArray(int size) {
                    return new SwitzerlandQrCodePaymentRecognizer.Result[size];
                }
            };
        }
    }

    /**
     * Every recognizer built from a handle gets a Result over the result handle derived from that
     * same native recognizer, so the results read after a scan come from this recognizer's native
     * state.
     */
    public SwitzerlandQrCodePaymentRecognizer(long nativeContext) {
        super(nativeContext, new SwitzerlandQrCodePaymentRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Reached only from CREATOR with a fresh handle; the parcel is passed to the base constructor
     * as well.
     */
    private SwitzerlandQrCodePaymentRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new SwitzerlandQrCodePaymentRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Copies the native recognizer with nativeCopy and passes the new handle through the public
     * constructor, which then wraps the copy's own result handle.
     */
    @Override
    public SwitzerlandQrCodePaymentRecognizer clone() {
        return new SwitzerlandQrCodePaymentRecognizer(nativeCopy(getNativeContext()));
    }

    public static native long nativeConstruct();

    public static native void nativeDestruct(long nativeContext);

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] serializedRecognizer);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    /**
     * Replaces the native recognizer's state from the bytes while keeping the same handle.
     */
    @Override
    public void deserialize(byte[] serializedRecognizer) {
        nativeDeserialize(getNativeContext(), serializedRecognizer);
    }

    @Override
    public byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    /**
     * Passing this object does nothing; any other type, and null as well since it fails the
     * instanceof test, throws IllegalArgumentException; otherwise the other recognizer's result
     * handle goes to native code together with this recognizer's handle.
     */
    @Override
    public void consumeResultFrom(Entity anotherEntity) {
        if (this != anotherEntity) {
            if (!(anotherEntity instanceof SwitzerlandQrCodePaymentRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be SwitzerlandQrCodePaymentRecognizer");
            } else {
                nativeConsumeResult(getNativeContext(), anotherEntity.getResult().getNativeContext());
            }
        }
    }

    /**
     * The thorough-scan flag exists only in the native recognizer, so the getter and setter below
     * read and write it through the handle with no copy kept in Java.
     */
    public static native boolean slowerThoroughScanNativeGet(long nativeContext);

    public static native void slowerThoroughScanNativeSet(long nativeContext, boolean value);

    public boolean isSlowerThoroughScan() {
        return slowerThoroughScanNativeGet(getNativeContext());
    }

    public void setSlowerThoroughScan(boolean value) {
        slowerThoroughScanNativeSet(getNativeContext(), value);
    }

    static {
        // Runs first in the static block, so the library is loaded before CREATOR exists and
        // before any constructor can reach a native method.
        NativeLibraryLoader.loadLibrary();
        CREATOR = new Parcelable.Creator<SwitzerlandQrCodePaymentRecognizer>() {
            @Override
            public SwitzerlandQrCodePaymentRecognizer createFromParcel(Parcel parcel) {
                return new SwitzerlandQrCodePaymentRecognizer(parcel, SwitzerlandQrCodePaymentRecognizer.createNativeContext());
            }

            @Override
            public SwitzerlandQrCodePaymentRecognizer[] newArray(int size) {
                return new SwitzerlandQrCodePaymentRecognizer[size];
            }
        };
    }
}
