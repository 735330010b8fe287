package com.microblink.photopay.entities.recognizers.photopay.croatia.slip;

/**
 * Represents different Croatian slip identifiers that can be recognized.
 */
public enum CroatiaSlipId {
    /**
     * HUB-3 slip on the right side.
     */
    Hub3Right,
    /**
     * HUB-3 slip on the left side.
     */
    Hub3Left,
}
