/*
 * Holds one cropped greyscale frame with its width and height, plus a detectBlur score and
 * recognised text that CameraView fills in while picking the best frame.
 */
package com.ixvoro.android.dianjia.neighbor.widget;

public class CameraResult {
    double mBlurRate;
    String mText;
    private final byte[] mData;
    private final int mDataWidth;
    private final int mDataHeight;

    CameraResult(byte[] data, int width, int height) {
        this.mData = data;
        this.mDataWidth = width;
        this.mDataHeight = height;
    }
    public byte[] getData() {
        return this.mData;
    }
    public int getWidth() {
        return mDataWidth;
    }
    public int getHeight() {
        return mDataHeight;
    }
}
