/*
 * Stand-in for the scanning library's field-by-field bundle (the library is not served by any
 * package registry): the elements of a field-by-field scan, which travel in an intent as
 * Parcelables.
 */
package com.microblink.photopay.entities.parsers.config.fieldbyfield;

import android.content.Intent;
import android.os.Parcelable;

public class FieldByFieldBundle {

    private static final String ELEMENTS = "com.microblink.photopay.FieldByFieldBundle.elements";

    private FieldByFieldElement[] elements = new FieldByFieldElement[0];

    public void saveToIntent(Intent intent) {
        intent.putExtra(ELEMENTS, elements);
    }

    public void loadFromIntent(Intent intent) {
        intent.setExtrasClassLoader(FieldByFieldBundle.class.getClassLoader());
        Parcelable[] saved = intent.getParcelableArrayExtra(ELEMENTS);
        if (saved != null) {
            elements = new FieldByFieldElement[saved.length];
            System.arraycopy(saved, 0, elements, 0, saved.length);
        }
    }
}
