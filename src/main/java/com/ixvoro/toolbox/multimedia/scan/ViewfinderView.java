/*
 * Overlay drawn above the camera preview. Each onDraw reads the framing rectangle from the
 * CameraManager and masks everything outside it. It then either shows a frozen result bitmap, or
 * animates the laser, draws the description and processing text and plots candidate points, and
 * schedules another draw of the frame area 20 ms later. Points arrive from the decode thread
 * through the synchronized addPossibleResultPoint and are swapped out under the same lock when
 * drawn. Nothing is drawn until setCameraManager is called and a camera is open.
 */
package com.ixvoro.toolbox.multimedia.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import com.ixvoro.toolbox.multimedia.scan.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera preview: a dark mask outside the framing rectangle, a laser line moving
 * through it, the description below it, the points the decoder found, and the result image once
 * a code is read.
 */
public final class ViewfinderView extends View {

    private static final long ANIMATION_DELAY = 20L;
    /**
     * Alpha 0x60 of 0xFF makes this a translucent black.
     */
    private static final int MASK_COLOR = 0x60000000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;
    private Bitmap resultBitmap;
    private Drawable laser;
    private String description;
    private boolean showProcessing;
    /**
     * Laser position in pixels below the frame top, advanced by 5 on each draw and wrapped at the
     * frame height.
     */
    private int laserOffset;
    /**
     * Replaced by a fresh list on each draw and guarded by this view's lock.
     */
    private List<ResultPoint> possibleResultPoints = new ArrayList<>();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void setLaserRes(int resId) {
        laser = getResources().getDrawable(resId);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShowProcessing(boolean showProcessing) {
        this.showProcessing = showProcessing;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Black hides the preview completely while a result is shown; otherwise the mask is
        // translucent.
        paint.setColor(resultBitmap != null ? Color.BLACK : MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // A result bitmap ends the draw here, so no laser, text or points are drawn and no further
        // redraw is scheduled.
        if (resultBitmap != null) {
            canvas.drawBitmap(resultBitmap, null, frame, paint);
            return;
        }
        if (laser != null) {
            // For a 600-pixel-high frame, the offset runs 0, 5, ... 595 and then back to 0. The
            // max with 1 avoids modulo by zero for an empty frame.
            laserOffset = (laserOffset + 5) % Math.max(frame.height(), 1);
            laser.setBounds(frame.left, frame.top + laserOffset, frame.right, frame.top + laserOffset + 6);
            laser.draw(canvas);
        }
        paint.setColor(Color.WHITE);
        // 14 times density converts 14dp to pixels.
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        if (description != null) {
            // The text baseline sits two text heights below the frame.
            canvas.drawText(description, width / 2f, frame.bottom + paint.getTextSize() * 2, paint);
        }
        if (showProcessing) {
            canvas.drawText("正在识别...", width / 2f, frame.centerY(), paint);
        }
        List<ResultPoint> points;
        // Swapping under the lock means points added during drawing go into the new list, and each
        // point is plotted once.
        synchronized (this) {
            points = possibleResultPoints;
            possibleResultPoints = new ArrayList<>();
        }
        paint.setColor(Color.YELLOW);
        for (ResultPoint point : points) {
            // Points are treated as relative to the frame's top-left corner.
            canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6f, paint);
        }
        // Only the frame area is invalidated on the next tick, about 50 times a second.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    public void drawViewfinder() {
        // The field is cleared before recycling, so the next draw cannot touch the recycled
        // bitmap.
        Bitmap old = resultBitmap;
        resultBitmap = null;
        if (old != null) {
            old.recycle();
        }
        invalidate();
    }

    /**
     * Draw a bitmap with the result points highlighted instead of the live scanning display.
     */
    public void drawResultBitmap(Bitmap barcode) {
        resultBitmap = barcode;
        invalidate();
    }

    public synchronized void addPossibleResultPoint(ResultPoint point) {
        // Caps the pending list at 20 between draws; further points are dropped.
        if (possibleResultPoints.size() < 20) {
            possibleResultPoints.add(point);
        }
    }
}
