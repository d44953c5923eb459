/*
 * Draws a scanner viewfinder: a thin red border, thick red corner brackets and a horizontal line
 * that sweeps from top to bottom and starts again. The view sizes itself to the screen width by
 * half that width unless its parent dictates the size. onSizeChanged computes the corner segments
 * once per size, and each onDraw moves the sweep line and schedules the next frame about 16 ms
 * later, so the animation keeps running while the view is drawn.
 */
package com.ixvoro.android.dianjia.neighbor.widget;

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

public class ScanLine extends View {

    private DisplayMetrics mMetrics;
    private Shader mLineShader;
    private int mColor,mClearColor,mFaintColor,mHalfColor;
    private int mWidth;
    private int mHeight;
    private float[] mLines;
    private RectF lineRectF;

    public ScanLine(Context context) {
        this(context, (AttributeSet) null);
    }

    public ScanLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMetrics = context.getResources().getDisplayMetrics();
        mColor = Color.parseColor("#E94746");
        // The same red at three alpha levels, used as the fading ends and mid-tones of the sweep
        // line's gradient.
        mClearColor=Color.argb(0,Color.red(mColor),Color.green(mColor),Color.blue(mColor));
        mFaintColor=Color.argb(42,Color.red(mColor),Color.green(mColor),Color.blue(mColor));
        mHalfColor=Color.argb(127,Color.red(mColor),Color.green(mColor),Color.blue(mColor));
    }



    /**
     * 计算View的宽或高
     */
    private int getSize(int defaultSize, int measureSpec)
    {
        int mode;
        int size;
        int newSize = defaultSize;
        mode = MeasureSpec.getMode(measureSpec);
        size = MeasureSpec.getSize(measureSpec);

        // With the screen 1080 px wide and wrap_content under an AT_MOST width of 900, the width
        // becomes min(1080, 900) = 900; EXACTLY takes the parent's size as given.
        switch (mode)
        {
            case MeasureSpec.EXACTLY:
                newSize = size;
                break;
            case MeasureSpec.AT_MOST:
                newSize = Math.min(defaultSize, size);
                break;
            case MeasureSpec.UNSPECIFIED:
                newSize = defaultSize;
            default:
                break;
        }
        return newSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 默认宽 = 屏幕宽，默认高 = 屏幕宽一半
        setMeasuredDimension(getSize(mMetrics.widthPixels, widthMeasureSpec), getSize(mMetrics.widthPixels / 2, heightMeasureSpec));
    }

    private int laserLinePosition = 0;

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        float len = dpToPx(20f);
        // 32 floats read by drawLines as 8 segments (x0, y0, x1, y1), two 20dp strokes per corner;
        // the bottom strokes sit at mHeight - 1 so they stay within the view.
        mLines = new float[]{
                // left-top corner
                0f, 0f, len, 0f,
                0f, 0f, 0f, len,
                // left-bottom corner
                0f, mHeight - len, 0f, mHeight,
                0f, mHeight - 1, len, mHeight - 1,
                // right-top corner
                mWidth - len, 0f, mWidth, 0f,
                mWidth, 0f, mWidth, len,
                // right-bottom corner
                mWidth, mHeight - len, mWidth, mHeight,
                mWidth - len, mHeight - 1, mWidth, mHeight - 1
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint mPaint = new Paint();
        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(dpToPx(1.5f));
        canvas.drawRect(0, 0, mWidth, mHeight, mPaint);

        mPaint.setStrokeWidth(dpToPx(5f));
        canvas.drawLines(mLines, mPaint);

        mPaint.setStrokeWidth(dpToPx(1.5f));


        int mIDSpeed=5;
        // The line moves 5 px per frame and returns to 0 once it passes the height; with mHeight
        // 540 it reaches 540 and then jumps to 0 on the next frame, which gives 109 frames per
        // sweep.
        laserLinePosition += mIDSpeed;
        if (laserLinePosition > mHeight) {
            laserLinePosition = 0;
        }

        // A band 1 px tall at the current position, across the full width.
        lineRectF=new RectF(0.0f, 0+laserLinePosition, mWidth, 0+laserLinePosition+1.0f);

        // With null positions the seven colors are spaced evenly along the band, so it goes from
        // transparent at both ends to full red at the center.
        mLineShader = new LinearGradient(lineRectF.left, lineRectF.top, lineRectF.right,lineRectF.bottom,
                new int[]{mClearColor,mFaintColor,mHalfColor,mColor,mHalfColor, mFaintColor, mClearColor}, null, Shader.TileMode.REPEAT);
        mPaint.setShader(mLineShader);
        canvas.drawOval(lineRectF, mPaint);


        // Schedules the next frame; every onDraw does this, so redraws continue for as long as the
        // view keeps being drawn.
        postInvalidateDelayed(16, 0, 0, mWidth, mHeight);
    }



    /**
     * Hiding uses GONE, so the view also stops taking up layout space.
     */
    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
