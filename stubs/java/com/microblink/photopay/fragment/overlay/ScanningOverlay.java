/*
 * Stand-in for the scanning library's overlay type (the library is not served by any package
 * registry): what a scan activity draws over the camera.
 */
package com.microblink.photopay.fragment.overlay;

public interface ScanningOverlay {
}
