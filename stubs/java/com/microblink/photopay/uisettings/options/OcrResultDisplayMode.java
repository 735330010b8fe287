/*
 * Stand-in for the scanning library's OCR display modes (the library is not served by any package
 * registry). Parcelable because the settings store it in their Bundle.
 */
package com.microblink.photopay.uisettings.options;

import android.os.Parcel;
import android.os.Parcelable;

public enum OcrResultDisplayMode implements Parcelable {
    ANIMATED_DOTS,
    STATIC_CHARS;

    public static final Creator<OcrResultDisplayMode> CREATOR = new Creator<OcrResultDisplayMode>() {
        @Override
        public OcrResultDisplayMode createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public OcrResultDisplayMode[] newArray(int size) {
            return new OcrResultDisplayMode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
