/*
 * Slide-type payload: Gson fills the two base64 strings, and VerifyHttp decodes them into the
 * transient bitmaps, which Gson skips.
 */
package com.ixvoro.android.verify;

import com.google.gson.annotations.SerializedName;

import android.graphics.Bitmap;

public class SlideImage {
    /**
     * 原图
     */
    @SerializedName("image")
    public String image;
    /**
     * 裁切小图
     */
    @SerializedName("cropImage")
    public String cropImage;
    public transient Bitmap imageBitmap;
    public transient Bitmap cropImageBitmap;
}
