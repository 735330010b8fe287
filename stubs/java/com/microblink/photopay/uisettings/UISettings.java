/*
 * Stand-in for the scanning library's UI settings base (the library is not served by any package
 * registry). The settings are a Bundle that travels to the scan activity in its intent.
 */
package com.microblink.photopay.uisettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

public abstract class UISettings {

    private static final String SETTINGS = "com.microblink.photopay.UISettings";

    private final Bundle settings;

    protected UISettings() {
        settings = new Bundle();
    }

    protected UISettings(Intent intent) {
        Bundle saved = intent.getBundleExtra(SETTINGS);
        settings = saved != null ? saved : new Bundle();
    }

    protected static String createKey(String owner, String name) {
        return owner + "." + name;
    }

    /** The activity that shows these settings. */
    public abstract Class<?> getTargetActivity();

    public void saveToIntent(Intent intent) {
        intent.putExtra(SETTINGS, settings);
    }

    protected void putBoolean(String key, boolean value) {
        settings.putBoolean(key, value);
    }

    protected boolean getBoolean(String key, boolean defaultValue) {
        return settings.getBoolean(key, defaultValue);
    }

    protected void putParcelable(String key, Parcelable value) {
        settings.putParcelable(key, value);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Parcelable> T getParcelable(String key, T defaultValue) {
        T value = (T) settings.getParcelable(key);
        return value != null ? value : defaultValue;
    }

    /**
     * Accepted and ignored, as are the two below: the stand-in scan activity shows no camera
     * screen (BaseScanActivity), so there is no beep, theme or help to use.
     */
    public void setBeepSoundResourceID(int beepSoundResourceId) {
    }

    public void setActivityTheme(int activityTheme) {
    }

    public void setHelpIntent(Intent helpIntent) {
    }
}
