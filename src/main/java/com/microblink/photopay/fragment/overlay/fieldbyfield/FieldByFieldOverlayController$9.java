package com.microblink.photopay.fragment.overlay.fieldbyfield;

import com.microblink.photopay.geometry.Rectangle;
import com.microblink.photopay.ocr.RoiOverlayView;

/**
 * Runs when the ROI animation ends. It applies the element's real scanning region and resumes the
 * scanning that was paused before the animation, and does nothing without a runner view.
 */
public class FieldByFieldOverlayController$9 implements RoiOverlayView.RoiAnimationCallback {
    public final FieldByFieldOverlayController controller;
    public final Rectangle scanRegion;

    public FieldByFieldOverlayController$9(FieldByFieldOverlayController controller, Rectangle scanRegion) {
        this.controller = controller;
        this.scanRegion = scanRegion;
    }

    @Override
    public void onAnimationFinish() {
        // apply the new scanning region and resume scanning once the animation ends
        if (FieldByFieldOverlayController.getRecognizerRunnerView(controller) != null) {
            FieldByFieldOverlayController.getCameraRunnerView(controller).setScanningRegion(scanRegion, true);
            FieldByFieldOverlayController.getScanRunnerView(controller).resumeScanning(true);
        }
    }
}
