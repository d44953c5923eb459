/*
 * A round icon view that flies once along a quadratic Bezier curve. show adds the view to the
 * Activity's decor view, loads the image and stores the start (raised 10 px) and end points.
 * animateFlight then runs a 1000 ms decelerating ValueAnimator that moves the view each frame.
 * When the animation ends, the view removes itself from its parent and then notifies the optional
 * FlightListener. A view can fly only while it has no parent, because Android rejects adding a
 * view that already has one.
 */
package com.ixvoro.toolbox.common.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import app.util.AppUtils;
import com.ixvoro.reslibrary.Drawable2;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

/**
 * @description 贝塞尔曲线图标view
 */
@SuppressLint("AppCompatCustomView")
public class BezierView extends ImageView implements ValueAnimator.AnimatorUpdateListener, BezierTarget {

    /**
     * One dp on every side; it is also added to the measured size.
     */
    private int padding = AppUtils.dpToPx(1.0F);
    private Paint paint;
    /**
     * Optional; when null, start and end pass without callbacks.
     */
    private FlightListener listener;
    private Point startPosition;
    private Point endPosition;
    /**
     * Set in onMeasure and read in onDraw, so it stays 0 until the first measure pass.
     */
    private int radius;

    public BezierView(Context context) {
        this(context, null);
    }

    public BezierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPadding(padding, padding, padding, padding);
        // The red circle background and the transparent placeholder show until the image at the
        // url loads.
        setBackgroundResource(Drawable2.red_circle);
        BestImageLoader.create(new AutoCacheImageLoader(getContext())).load(Drawable2.default_transparent_img, this);
        paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The evaluator makes a new Point for each frame; its x and y become the view's position
        // in its parent.
        Point point = (Point) animator.getAnimatedValue();
        setX(point.x);
        setY(point.y);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is drawn before super.onDraw, so the loaded image is painted on top of it.
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, radius, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so the view is always square. Example: if dpToPx(36) is
        // 108 and padding is 3, size is 111 and radius is 55 - 3 = 52.
        int size = AppUtils.dpToPx(36) + padding;
        setMeasuredDimension(size, size);
        radius = size / 2 - padding;
    }

    public void setAnimatorEndListener(FlightListener listener) {
        this.listener = listener;
    }

    public void setEndPosition(Point endPosition) {
        this.endPosition = endPosition;
    }

    public void setImageUrl(String url) {
        BestImageLoader.create(new AutoCacheImageLoader(getContext()))
                .loadRoundedWithPlaceholder(url, 36, this, Drawable2.default_transparent_img);
    }

    public void setStartPosition(Point point) {
        // 起点向上偏移10像素
        point.y = point.y - 10;
        this.startPosition = point;
    }

    @Override
    public void show(String url, int[] locationStart, int[] locationEnd, boolean isMiddle) {
        // Outside an Activity context nothing is added and no animation runs.
        if (getContext() instanceof Activity) {
            ViewGroup parent = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            parent.addView(this);
            setImageUrl(url);
            setStartPosition(new Point(new Point(locationStart[0], locationStart[1])));
            setEndPosition(new Point(locationEnd[0], locationEnd[1]));
            animateFlight(isMiddle);
        }
    }


    /**
     * Does nothing unless both the start and end points are set. When isMiddle is false, the
     * control point equals the start, so the curve reduces to (1-t²)·start + t²·end: a straight
     * line that speeds up toward the end.
     */
    public void animateFlight(boolean isMiddle) {
        if (startPosition != null && endPosition != null) {
            int x, y;
            if (isMiddle) {
                // The midpoint uses the end x before the 30 px shift below.
                x = (startPosition.x + endPosition.x) / 2;
                // 控制点位于起点上方100dp
                y = startPosition.y - AppUtils.dpToPx(100.0F);
            } else {
                x = startPosition.x;
                y = startPosition.y;
            }
            Point middlePosition = new Point(x, y);
            BezierView.BezierEvaluator evaluator = new BezierView.BezierEvaluator(middlePosition);
            //结束位置向右偏移30像素
            endPosition.offset(30, 0);
            ValueAnimator flightAnimator = ValueAnimator.ofObject(evaluator, startPosition, endPosition);
            flightAnimator.addUpdateListener(this);
            flightAnimator.setDuration(1000);
            flightAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (listener != null) {
                        listener.onStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The view removes itself first and then calls onEnd, so the listener runs
                    // after the icon is gone.
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        parent.removeView(BezierView.this);
                    }
                    if (listener != null) {
                        listener.onEnd();
                    }
                }
            });
            flightAnimator.setInterpolator(new DecelerateInterpolator());
            flightAnimator.start();
        }
    }

    public interface FlightListener {
        void onStart();

        void onEnd();
    }

    /**
     * Evaluates B(t) = (1-t)²·start + 2t(1-t)·control + t²·end and cuts the result to int.
     * Example: start (100,500), control (200,200), end (330,200) at t 0.5 give x = 25+100+82.5 =
     * 207 and y = 125+100+50 = 275.
     */
    public class BezierEvaluator implements TypeEvaluator<Point> {
        private Point middlePosition;

        public BezierEvaluator(Point middlePosition) {
            this.middlePosition = middlePosition;
        }

        @Override
        public Point evaluate(float t, Point startValue, Point endValue) {
            int x = (int) ((1 - t) * (1 - t) * startValue.x
                    + 2 * t * (1 - t) * middlePosition.x
                    + t * t * endValue.x);
            int y = (int) ((1 - t) * (1 - t) * startValue.y
                    + 2 * t * (1 - t) * middlePosition.y
                    + t * t * endValue.y);
            return new Point(x, y);
        }
    }
}
