/*
 * Stand-in for the scanning library's recognizer bundle (the library's core is not served by any
 * package registry). The recognizers travel in an intent as Parcelables: to the scan activity
 * with its settings, and back with their results in the activity's result intent.
 */
package com.microblink.photopay.entities.recognizers;

import android.content.Intent;
import android.os.Parcelable;

public class RecognizerBundle {

    private static final String RECOGNIZERS = "com.microblink.photopay.RecognizerBundle.recognizers";

    private Recognizer<?>[] recognizers;

    public RecognizerBundle(Recognizer<?>... recognizers) {
        this.recognizers = recognizers;
    }

    public void saveToIntent(Intent intent) {
        intent.putExtra(RECOGNIZERS, recognizers);
    }

    /**
     * Each recognizer of this bundle takes over the result of the one at the same place in the
     * intent; a bundle with no recognizers yet takes the intent's recognizers themselves.
     */
    public void loadFromIntent(Intent intent) {
        intent.setExtrasClassLoader(RecognizerBundle.class.getClassLoader());
        Parcelable[] saved = intent.getParcelableArrayExtra(RECOGNIZERS);
        if (saved == null) {
            return;
        }
        if (recognizers.length == 0) {
            recognizers = new Recognizer<?>[saved.length];
            System.arraycopy(saved, 0, recognizers, 0, saved.length);
            return;
        }
        for (int i = 0; i < recognizers.length && i < saved.length; i++) {
            recognizers[i].consumeResultFrom((Recognizer<?>) saved[i]);
        }
    }
}
