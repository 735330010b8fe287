package com.microblink.photopay.entities.recognizers.photopay.croatia.slip;

/**
 * Status of Croatian payment reference, defines the outcome of reference validation steps.
 */
public enum CroatiaPaymentReferenceStatus {
    /**
     * Reference is invalid.
     */
    Invalid,
    /**
     * Reference is valid.
     */
    Valid,
    /**
     * Reference model is unknown.
     */
    ModelUnknown,
    /**
     * Reference has no checksums.
     */
    NoChecksums,
    /**
     * Reference checksums do not match.
     */
    ChecksumsInvalid,
}
