/*
 * Stand-in for the scanning library's overlay controls layout (the library is not served by any
 * package registry). No overlay is drawn here.
 */
package com.microblink.photopay.fragment.overlay.components.settings;

public class ControlsLayoutConfig {

    private final boolean withStatus;

    private ControlsLayoutConfig(boolean withStatus) {
        this.withStatus = withStatus;
    }

    public static ControlsLayoutConfig createDefault() {
        return new ControlsLayoutConfig(false);
    }

    public static ControlsLayoutConfig createDefaultWithStatus() {
        return new ControlsLayoutConfig(true);
    }
}
