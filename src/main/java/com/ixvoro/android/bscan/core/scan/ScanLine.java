/*
 * Draws an animated scan frame: a thin border, thicker corner marks, and a horizontal gradient
 * line that moves down 5 pixels per frame and wraps to the top. Its colors come from the app's
 * primary color at several alpha levels. onSizeChanged fills in the size and corner geometry that
 * onDraw uses. onDraw schedules its own redraw about every 16 ms, so the animation runs for as
 * long as the view is drawn.
 */
package com.ixvoro.android.bscan.core.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.ixvoro.android.bscan.core.R;

public class ScanLine extends View {
    private DisplayMetrics displayMetrics;
    private int width;
    private int height;
    /**
     * Vertical position of the scan line, advanced 5 pixels per draw.
     */
    private int scrollOffset = 0;
    /**
     * Eight segments of four floats each, two per corner, built in onSizeChanged.
     */
    private float[] linePoints;
    private RectF rect;
    private int primaryColor;
    private int transparentColor;
    private int faintColor;
    private int halfAlphaColor;
    private Shader shader;

    public ScanLine(Context context) {
        this(context, null);
    }

    public ScanLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        displayMetrics = context.getResources().getDisplayMetrics();
        primaryColor = context.getResources().getColor(R.color.colorPrimary);
        // These use the same hue as the primary color at alphas 0, 42 and 127, and serve as the
        // fade steps of the gradient.
        transparentColor = Color.argb(0, Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor));
        faintColor = Color.argb(42, Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor));
        //0.5
        halfAlphaColor = Color.argb(127, Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(primaryColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(1.5f));
        canvas.drawRect(0, 0, width, height, paint);
        paint.setStrokeWidth(dpToPx(5f));
        canvas.drawLines(linePoints, paint);
        paint.setStrokeWidth(dpToPx(1.5f));
        // Wraps once the offset passes the view height; with height 540 the offsets run 535, 540,
        // then 0.
        scrollOffset += 5;
        if (scrollOffset > height) {
            scrollOffset = 0;
        }
        // The rectangle is 1 pixel high, so the oval drawn in it renders as a thin line.
        rect = new RectF(0, 0 + scrollOffset, width, 1 + scrollOffset);

        // Seven evenly spaced colors fade from transparent at both ends to full primary in the
        // middle, across the line's width.
        shader = new LinearGradient(rect.left, rect.top, rect.right, rect.bottom,
                new int[]{transparentColor, faintColor, halfAlphaColor, primaryColor, halfAlphaColor, faintColor, transparentColor}, null, Shader.TileMode.REPEAT);
        paint.setShader(shader);
        canvas.drawOval(rect, paint);
        // Schedules the next draw about 16 ms later over the whole view, which drives the
        // animation.
        postInvalidateDelayed(16, 0, 0, width, height);
    }

    private float dpToPx(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        // Defaults to the screen width by half the screen width, the same size ScanPreview uses
        // for its default capture area.
        setMeasuredDimension(measureSize(displayMetrics.widthPixels, widthMeasureSpec), measureSize(displayMetrics.widthPixels / 2, heightMeasureSpec));
    }

    /**
     * EXACTLY uses the given size, AT_MOST caps the default by it, and UNSPECIFIED keeps the
     * default; for example, a default of 540 under AT_MOST 400 gives 400.
     */
    private int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(defaultSize, specSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;

        }
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Corner marks are 20 dp long. The bottom horizontal marks sit at height-1 so they stay
        // inside the view, and onDraw relies on width, height and linePoints being set here.
        float offset = dpToPx(20);
        linePoints = new float[]{/*左上角*/
                0, 0, offset, 0,
                0, 0, 0, offset,
                /*左下角*/
                0, height - offset, 0, height,
                0, height - 1, offset, height - 1,
                /*右上角*/
                width - offset, 0, width, 0,
                width, 0, width, offset,
                /*右下角*/
                width, height - offset, width, height,
                width - offset, height - 1, width, height - 1

        };
    }

    /**
     * The hidden state uses GONE, so the view takes no layout space.
     */
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
