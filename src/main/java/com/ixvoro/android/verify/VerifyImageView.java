/*
 * Collects up to pointSize taps on an image and draws each as a filled circle numbered in tap
 * order. dispatchTouchEvent turns each finger release into a VerifyPoint, skipping releases that
 * land inside an existing point's square bounds. It calls the listener given to setOnClickListener
 * once the last slot fills. getPoints then reports the taps as percentages of the view size, and
 * reset clears them for another round.
 */
package com.ixvoro.android.verify;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

public class VerifyImageView extends AppCompatImageView {
    /**
     * One paint serves onDraw for both the circle fill and the number text, switching color
     * between them; its text size equals circleRadius, set in the constructor.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleRadius = 36;
    private ArrayList<VerifyPoint> points = new ArrayList<>();
    private int pointSize = 5;
    private int circleColor = getResources().getColor(R.color.colorPrimary);
    private OnClickListener clickListener;

    public VerifyImageView(Context context) {
        this(context, null);
    }

    public VerifyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(circleRadius);
        paint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a release is handled, and only while slots remain. With the default of 5, the fifth
        // distinct tap adds its point and fires the listener, and later releases fall through to
        // the normal handling.
        if (event.getAction() == MotionEvent.ACTION_UP && points.size() < pointSize) {
            float x = event.getX();
            float y = event.getY();
            VerifyPoint verifyPoint = new VerifyPoint();
            verifyPoint.setPoint(x, y, circleRadius);
            boolean isContains = false;
            for (VerifyPoint point : points) {
                // The test uses each point's square bounds, so a tap just outside a circle but
                // inside its corner still counts as a repeat and is not added.
                if (point.contains(x, y)) {
                    isContains = true;
                    break;
                }
            }
            if (!isContains) {
                points.add(verifyPoint);
                invalidate();
            }
            if (points.size() >= pointSize && clickListener != null) {
                clickListener.onClick(this);
            }
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    public List<VerifyPoint> getPoints() {
        ArrayList<VerifyPoint> points = new ArrayList<>();
        VerifyPoint verifyPoint;
        for (VerifyPoint point : this.points) {
            verifyPoint = new VerifyPoint();
            // Coordinates become percentages: x of 150 on a 300-pixel-wide view gives 50. The view
            // must already be laid out, so that width and height are non-zero.
            verifyPoint.centerX = point.centerX / getWidth() * 100;
            verifyPoint.centerY = point.centerY / getHeight() * 100;
            points.add(verifyPoint);
        }
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX;
        float centerY;
        int index = 0;
        for (VerifyPoint point : points) {
            index++;
            centerX = point.centerX;
            centerY = point.centerY;
            paint.setColor(circleColor);
            canvas.drawCircle(centerX, centerY, circleRadius, paint);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // This offset from the circle center to the text baseline centers the glyph box
            // vertically on the circle.
            float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            paint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(index), centerX, centerY + baseline, paint);
        }
    }

    public void reset() {
        points.clear();
        invalidate();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        // The listener is kept here rather than passed to the superclass, so ordinary clicks never
        // reach it; only a filled point set calls it.
        this.clickListener = listener;
    }

    public void setPointSize(int pointSize) {
        this.pointSize = pointSize;
    }
}
