/*
 * Stand-in for the scanning library's field-by-field settings (the library is not served by any
 * package registry). The field-by-field bundle travels in the same intent.
 */
package com.microblink.photopay.uisettings;

import android.content.Intent;

import com.microblink.photopay.activity.FieldByFieldScanActivity;
import com.microblink.photopay.entities.parsers.config.fieldbyfield.FieldByFieldBundle;

public class FieldByFieldUISettings extends UISettings {

    private final FieldByFieldBundle fieldByFieldBundle = new FieldByFieldBundle();

    public FieldByFieldUISettings(Intent intent) {
        super(intent);
        fieldByFieldBundle.loadFromIntent(intent);
    }

    public FieldByFieldBundle getFieldByFieldBundle() {
        return fieldByFieldBundle;
    }

    @Override
    public Class<?> getTargetActivity() {
        return FieldByFieldScanActivity.class;
    }

    @Override
    public void saveToIntent(Intent intent) {
        super.saveToIntent(intent);
        fieldByFieldBundle.saveToIntent(intent);
    }
}
