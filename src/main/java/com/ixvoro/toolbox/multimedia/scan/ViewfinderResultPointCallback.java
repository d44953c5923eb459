/*
 * Connects the ZXing decoder to the viewfinder: each candidate point the reader finds on the
 * decode thread is handed to the view, which keeps up to 20 of them until its next draw.
 */
package com.ixvoro.toolbox.multimedia.scan;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Passes the points the decoder finds on to the viewfinder.
 */
final class ViewfinderResultPointCallback implements ResultPointCallback {

    private final ViewfinderView viewfinderView;

    ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinderView.addPossibleResultPoint(point);
    }
}
