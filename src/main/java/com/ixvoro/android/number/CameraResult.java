/*
 * Holds one camera frame's raw bytes with their width and height, which are fixed at construction.
 * Alongside it are a blur rate, a text and a time taken, filled in later through setters. The
 * constructor stores the array reference it receives, so later changes to that array show through
 * getData.
 */
package com.ixvoro.android.number;

public class CameraResult {
    //数据
    private final byte[] mData;
    //宽度
    private final int mDataWidth;
    //高度
    private final int mDataHeight;

    //模糊值
    private double mBlurRate;
    //文本
    private String mText;
    //耗时
    private long mUseTime;

    public CameraResult(final byte[] data, final int dataWidth, final int dataHeight) {
        mData = data;
        mDataWidth = dataWidth;
        mDataHeight = dataHeight;
    }

    public byte[] getData() {
        return mData;
    }

    public int getWidth() {
        return mDataWidth;
    }

    public int getHeight() {
        return mDataHeight;
    }

    public void setBlurRate(final double blurRate) {
        mBlurRate = blurRate;
    }

    public double getBlurRate() {
        return mBlurRate;
    }

    public void setUseTime(final long useTime) {
        mUseTime = useTime;
    }

    public long getUseTime() {
        return mUseTime;
    }

    public void setText(final String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
