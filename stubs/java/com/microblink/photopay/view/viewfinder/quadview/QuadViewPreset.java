/*
 * Stand-in for the scanning library's viewfinder presets (the library is not served by any
 * package registry). Only the constants the tree names; no viewfinder is drawn here.
 */
package com.microblink.photopay.view.viewfinder.quadview;

public enum QuadViewPreset {
    DEFAULT_CORNERS_FROM_PHOTOPAY_ACTIVITY,
    DEFAULT_FROM_OCR_LINE_SCAN_ACTIVITY,
    DEFAULT_FROM_OCR_LINE_SCAN_ACTIVITY_WITH_INFO
}
