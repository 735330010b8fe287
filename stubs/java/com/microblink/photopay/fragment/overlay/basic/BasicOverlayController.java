/*
 * Stand-in for the scanning library's basic overlay (the library is not served by any package
 * registry). There is no camera, so no high-resolution images are taken and none go into the
 * result intent.
 */
package com.microblink.photopay.fragment.overlay.basic;

import android.content.Intent;

import com.microblink.photopay.fragment.overlay.ScanningOverlay;

public class BasicOverlayController implements ScanningOverlay {

    private final HighResImagesBundle highResImagesBundle = new HighResImagesBundle();

    public HighResImagesBundle getHighResImagesBundle() {
        return highResImagesBundle;
    }

    /** The high-resolution images of a scan: none, with no camera. */
    public static final class HighResImagesBundle {

        public void saveToIntent(Intent intent) {
        }
    }
}
