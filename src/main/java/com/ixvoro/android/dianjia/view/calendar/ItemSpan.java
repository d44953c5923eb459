/*
 * Line background span that paints one bitmap centred between the line's left and right edges,
 * with the bitmap's top on the line's bottom.
 */
package com.ixvoro.android.dianjia.view.calendar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * Draws a small mark (the given image) centred under a day's label.
 */
public class ItemSpan implements LineBackgroundSpan {

    private final Bitmap bitmap;

    public ItemSpan(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lnum) {
        // A span made with a null bitmap draws nothing.
        if (bitmap == null) {
            return;
        }
        // Example: left 0, right 100 and a bitmap 20 wide give x 40. The bitmap starts at bottom,
        // so it is drawn under the text line.
        float x = (left + right - bitmap.getWidth()) / 2f;
        c.drawBitmap(bitmap, x, bottom, p);
    }
}
