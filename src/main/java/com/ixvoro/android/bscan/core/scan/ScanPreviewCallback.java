/*
 * Returning true from ondecode stops scanning; false requests another frame.
 */
package com.ixvoro.android.bscan.core.scan;

import android.graphics.Bitmap;

import com.google.zxing.Result;

public interface ScanPreviewCallback {
    boolean ondecode(Result result, Bitmap bitmap);
}
