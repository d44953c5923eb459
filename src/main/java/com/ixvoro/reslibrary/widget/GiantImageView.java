/*
 * Fills its whole bounds with a solid red rectangle on every draw, using an anti-aliased paint
 * that is created once in the constructor.
 */
package com.ixvoro.reslibrary.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class GiantImageView extends View {
    private Paint paint;
    /**
     * Reused and reset on each draw, so onDraw makes no new Rect.
     */
    private Rect rect = new Rect(0, 0, 0, 0);

    public GiantImageView(Context context) {
        this(context, null);
    }

    public GiantImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiantImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setImageRes(Bitmap bitmap) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int measuredWidth = getWidth();
        final int measuredHeight = getHeight();
        // Bounds come from the current size; with a width or height of zero nothing visible is
        // drawn.
        rect.set(0, 0, measuredWidth, measuredHeight);
        paint.setColor(Color.RED);
        canvas.drawRect(rect, paint);
    }
}
