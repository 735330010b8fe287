/*
 * Stand-in for the scanning library's native-library loader (the library is not served by any
 * package registry). There is no native library: the native recognition is a device that is not
 * rebuilt, and under Robolectric the tests' shadows stand in for the natives the app reaches. The
 * tree's classes call the loader under three names; all three are this one no-op.
 */
package com.microblink.photopay.secured;

public final class NativeLibraryLoader {

    private NativeLibraryLoader() {
    }

    public static void load() {
    }

    public static void loadLibrary() {
        load();
    }

    public static void ensureLoaded() {
        load();
    }
}
