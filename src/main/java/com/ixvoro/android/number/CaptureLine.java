/*
 * Draws the scan-frame overlay: a thin border, thicker corner brackets and a gradient line across
 * the middle, all in the primary colour. Its default size, full screen width by a quarter of it,
 * matches the default strip CameraView crops. onSizeChanged rebuilds the geometry and shader, and
 * onDraw only paints them.
 */
package com.ixvoro.android.number;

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

public class CaptureLine extends View {
  private int mColor;
  private int mHeight;
  private Shader mLineShader;
  private float[] mLines;
  private RectF lineRectF;
  private int mWidth;
  private DisplayMetrics mMetrics;

  public CaptureLine(Context context) {
    this(context, null);
  }

  public CaptureLine(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CaptureLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mMetrics = context.getResources().getDisplayMetrics();
    mColor = context.getResources().getColor(R.color.colorPrimary);
  }


  /**
   * Unspecified uses the default, at-most caps the default at the parent's limit and exactly takes
   * the given size, e.g. a default of 270 under at-most 200 gives 200.
   */
  private int getSize(int defaultSize, int measureSpec) {
    int mySize = defaultSize;

    int mode = MeasureSpec.getMode(measureSpec);
    int size = MeasureSpec.getSize(measureSpec);

    switch (mode) {
      case MeasureSpec.UNSPECIFIED:
        mySize = defaultSize;
        break;
      case MeasureSpec.AT_MOST:
        mySize = Math.min(defaultSize, size);
        break;
      case MeasureSpec.EXACTLY:
        mySize = size;
        break;
      default:
        break;
    }
    return mySize;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(getSize(mMetrics.widthPixels, widthMeasureSpec),
        getSize(mMetrics.widthPixels / 4, heightMeasureSpec));
  }


  private float dpToPx(float dpVal) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
        getContext().getResources().getDisplayMetrics());
  }

  /**
   * Builds eight 20dp segments, two per corner, as x0,y0,x1,y1 groups for drawLines; the bottom
   * horizontals sit at mHeight-1 so they stay inside the view.
   */
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    mWidth = w;
    mHeight = h;

    // 计算矩形的四个角
    float length = dpToPx(20);
    mLines = new float[]{
        0, 0, length, 0,
        0, 0, 0, length,
        0, mHeight - length, 0, mHeight,
        0, mHeight - 1, length, mHeight - 1,
        mWidth - length, 0, mWidth, 0,
        mWidth, 0, mWidth, length,
        mWidth, mHeight - length, mWidth, mHeight,
        mWidth - length, mHeight - 1, mWidth, mHeight - 1,
    };

    // 计算中间的扫描线
    lineRectF = new RectF(0, mHeight * 1f / 2 - 0.5f, mWidth, mHeight * 1f / 2 + 0.5f);

    // The same RGB at alpha 0, 42 and 127 lets the gradient rise from transparent to mColor at the
    // centre and fall back, so the line fades at both ends.
    int c0 = Color.argb(0, Color.red(mColor), Color.green(mColor), Color.blue(mColor));
    int c1 = Color.argb(42, Color.red(mColor), Color.green(mColor), Color.blue(mColor));
    int c2 = Color.argb(127, Color.red(mColor), Color.green(mColor), Color.blue(mColor));

    // A null positions array spaces the seven colours evenly across the width.
    mLineShader = new LinearGradient(lineRectF.left, lineRectF.top, lineRectF.right, lineRectF.bottom,
        new int[]{c0, c1, c2, mColor, c2, c1, c0}, null, Shader.TileMode.REPEAT);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // One paint is reused with changing settings: 1.5dp for the border, 5dp for the corners, then
    // 1.5dp with the gradient for the middle line, drawn as an oval one pixel tall.
    Paint mPaint = new Paint();
    mPaint.setColor(mColor);
    mPaint.setStyle(Paint.Style.STROKE);
    mPaint.setAntiAlias(true);
    mPaint.setStrokeWidth(dpToPx(1.5f));
    canvas.drawRect(0, 0, mWidth, mHeight, mPaint);

    mPaint.setStrokeWidth(dpToPx(5));
    canvas.drawLines(mLines, mPaint);// 画四角

    mPaint.setStrokeWidth(dpToPx(1.5f));
    mPaint.setShader(mLineShader);
    canvas.drawOval(lineRectF, mPaint);// 画线
  }

  /**
   * GONE also releases the view's layout space, unlike INVISIBLE.
   */
  public void setVisible(boolean visible) {
    setVisibility(visible ? VISIBLE : GONE);
  }
}
