/*
 * Draws a given bitmap as a line background, placed near the top-right corner of the text line.
 */
package com.ixvoro.business_my.exhibition.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import app.util.AppUtils;

public class SignMarkSpan implements LineBackgroundSpan {
    Bitmap dot;

    public SignMarkSpan(Bitmap dot){
        this.dot = dot;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNum) {
        // The bitmap's left edge sits 14 dp in from the right bound, and its top sits 4 dp below
        // the line top. The paint passed in is reused as is.
        canvas.drawBitmap(dot,right - AppUtils.dpToPx(14.0F), top  + AppUtils.dpToPx(4.0F), paint);
    }
}
