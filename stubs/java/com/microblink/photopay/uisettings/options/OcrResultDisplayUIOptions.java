/*
 * Stand-in for the scanning library's OCR display option (the library is not served by any
 * package registry).
 */
package com.microblink.photopay.uisettings.options;

public interface OcrResultDisplayUIOptions {

    void setOcrResultDisplayMode(OcrResultDisplayMode mode);
}
