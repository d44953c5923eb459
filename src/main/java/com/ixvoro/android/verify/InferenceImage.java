package com.ixvoro.android.verify;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Desc: 推理验证图片
 */
public class InferenceImage {
    /**
     * 原图
     */
    public Bitmap imageBitmap;
    /**
     * 分割图片列表
     */
    public List<Bitmap> bitmapList;
}
