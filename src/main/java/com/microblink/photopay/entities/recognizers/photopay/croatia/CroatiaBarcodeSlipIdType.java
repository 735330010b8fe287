package com.microblink.photopay.entities.recognizers.photopay.croatia;

/**
 * Types of slips that can be detected and data deciphered, based on key data symbol.
 */
public enum CroatiaBarcodeSlipIdType {
    /**
     * Barcode standard HUB1.
     */
    HUB1_BARCODE,
    /**
     * Barcode standard HUB3.
     */
    HUB3_BARCODE
}
