/*
 * Two slip kinds, picked by ordinal from the native slip id.
 */
package com.microblink.photopay.entities.recognizers.photopay.hungary.slip;

public enum HungarySlipId
{
    Yellow, White;

    HungarySlipId() {
    }
}
