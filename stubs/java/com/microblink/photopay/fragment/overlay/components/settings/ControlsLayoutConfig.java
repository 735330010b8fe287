/*
 * Stand-in for the scanning library's overlay controls layout (the library is not served by any
 * package registry). No overlay is drawn here, so the layout with the status line and the one
 * without are alike.
 */
package com.microblink.photopay.fragment.overlay.components.settings;

public class ControlsLayoutConfig {

    private ControlsLayoutConfig() {
    }

    public static ControlsLayoutConfig createDefault() {
        return new ControlsLayoutConfig();
    }

    public static ControlsLayoutConfig createDefaultWithStatus() {
        return new ControlsLayoutConfig();
    }
}
