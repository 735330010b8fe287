/*
 * Two slip versions, picked by ordinal: 0 gives OLD, 1 gives NEW.
 */
package com.microblink.photopay.entities.recognizers.photopay.kosovo;

public enum KosovoCode128SlipIdType
{
    OLD, NEW;

    KosovoCode128SlipIdType() {
    }
}
