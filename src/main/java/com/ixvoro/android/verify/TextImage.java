/*
 * Text-selection payload: Gson fills the base64 image and the text list, and VerifyHttp decodes
 * the image into the transient bitmap.
 */
package com.ixvoro.android.verify;

import com.google.gson.annotations.SerializedName;

import android.graphics.Bitmap;

import java.util.List;

public class TextImage {
    @SerializedName("image")
    public String image;
    public transient Bitmap imageBitmap;
    @SerializedName("textList")
    public List<String> textList;
}
