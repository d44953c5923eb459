/*
 * Shows a small circular image that flies across its parent along a quadratic Bézier curve and
 * then removes itself. Callers set the start and end points, optionally an image, add the view to
 * a parent, then call startBeizerAnimation. A ValueAnimator produces Points through
 * BezierEvaluator, and onAnimationUpdate moves the view to each one. The view measures itself to a
 * fixed size regardless of layout constraints.
 */
package com.ixvoro.android.dianjia.util.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;

/**
 * @desc 运动自定义View (贝塞尔)
 */
@SuppressLint("AppCompatCustomView")
public class BezierView extends ImageView implements ValueAnimator.AnimatorUpdateListener {

    private final int VIEW_SIZE = 36; // view宽,高（包括padding）平时dp
    private final int DURATION = 1000; // 运动动画时间 平时ms
    private Point startPosition; // 起点 平时px
    private Point endPosition; // 结束点 平时px
    private Context mContext;// 上下文
    private AnimatorEndListener endListener; // 动画结束
    private Paint mPaint4Circle; // 画笔
    private int radius; // 半径
    /**
     * One dp in pixels, used for padding on every side and in the measured size.
     */
    private int padding = CommonTools.dpToPx(1);// padding

    public BezierView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        // 默认包括左右上下padding位1dp
        setPadding(padding, padding, padding, padding);
        // The placeholder image stays until setImageUrl receives a non-empty url.
        setBackgroundResource(R.drawable.bg_white_gradiant_check_num);
        // 显示占位图
        ImageTools.display(getContext(), R.drawable.img_2_5, VIEW_SIZE, VIEW_SIZE, this);
        // White anti-aliased paint for the circle drawn behind the image.
        mPaint4Circle = new Paint();
        mPaint4Circle.setColor(Color.parseColor("#ffffff"));
        mPaint4Circle.setAntiAlias(true);
        mPaint4Circle.setDither(true);
    }

    /**
     * 运动自定义View
     *
     * @param context 上下文
     */
    public BezierView(Context context) {
        this(context, null);
    }

    /**
     * 运动自定义View
     *
     * @param context 上下文
     * @param attrs   Attribute
     */
    public BezierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 设置起始位置
     *
     * @param startP 起始位置
     */
    public void setStartPosition(Point startP) {
        // Changes the caller's Point itself, moving the start 10 pixels up.
        startP.y -= 10;// 向上偏移，添加效果
        this.startPosition = startP;
    }

    /**
     * 设置结束位置
     *
     * @param endP 结束位置
     */
    public void setEndPosition(Point endP) {
        this.endPosition = endP;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs; at density 2 this is 72 + 2 = 74 pixels square, giving radius
        // 74 / 2 - 2 = 35.
        int PX4SIZE = CommonTools.dpToPx(VIEW_SIZE) + padding;
        setMeasuredDimension(PX4SIZE, PX4SIZE);
        radius = PX4SIZE / 2 - padding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 圆圈背景
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, radius,
                mPaint4Circle);
        // Called after the circle so the image is drawn on top of it.
        super.onDraw(canvas);
    }

    /**
     * 开始动画
     */
    public void startBeizerAnimation(boolean bezier) {
        // Does nothing unless both points were set.
        if (startPosition == null || endPosition == null) {
            return;
        }
        //创建控制点
        int pointX = 0;
        int pointY = 0;
        // With bezier the control point sits midway in x and 100 dp above the start, giving an
        // upward arc. Otherwise it equals the start, so the formula becomes (1 - t²)·start +
        // t²·end, a straight line.
        if (bezier) {
            pointX = (startPosition.x + endPosition.x) / 2;
            pointY = startPosition.y - CommonTools.dpToPx(100);
        } else {
            pointX = startPosition.x;
            pointY = startPosition.y;
        }
        Point controllPoint = new Point(pointX, pointY);

        final BezierEvaluator bezierEvaluator = new BezierEvaluator(controllPoint);
        // Moves the stored end Point, which is the caller's object, 30 pixels right; each further
        // call shifts it again.
        endPosition.offset(30, 0);
        ValueAnimator anim = ValueAnimator.ofObject(bezierEvaluator, startPosition, endPosition);
        anim.addUpdateListener(this);
        anim.setDuration(DURATION);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view detaches from its parent when done, then endListener is told.
                ViewGroup viewGroup = (ViewGroup) getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(BezierView.this);
                }
                if (endListener != null) {
                    endListener.animatorEnd();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (endListener != null) {
                    endListener.animatorStart();
                }
            }
        });
        // Decelerating timing makes the flight slow down as it reaches the end.
        TimeInterpolator decelerator = new DecelerateInterpolator();
        anim.setInterpolator(decelerator);
        anim.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // setX and setY place the view's top-left corner, not its centre, at the curve point.
        Point point = (Point) animation.getAnimatedValue();
        setX(point.x);
        setY(point.y);
        invalidate();
    }

    /**
     * 贝塞尔算法
     */
    public class BezierEvaluator implements TypeEvaluator<Point> {
        private Point controllPoint;

        public BezierEvaluator(Point p) {
            this.controllPoint = p;
        }

        @Override
        public Point evaluate(float t, Point startValue, Point endValue) {
            // Quadratic Bézier: for t = 0.5, start x 100, control x 200 and end x 300, x =
            // 0.25·100 + 0.5·200 + 0.25·300 = 200; the cast truncates fractions.
            int x = (int) ((1 - t) * (1 - t) * (startValue.x) + 2 * t * (1 - t) * (controllPoint.x) + t * t * (endValue.x));

            int y = (int) ((1 - t) * (1 - t) * (startValue.y) + 2 * t * (1 - t) * (controllPoint.y) + t * t * (endValue.y));

            return new Point(x, y);
        }
    }

    /**
     * 设置图片路径
     *
     * @param imageUrl 图片路径
     */
    public void setImageUrl(String imageUrl) {
        // An empty url keeps the placeholder.
        if (StringUtil.isEmpty(imageUrl)) {
            return;
        }
        ImageTools.displayCircleWithError(mContext, imageUrl, R.drawable.img_2_5, VIEW_SIZE, BezierView.this);
    }

    /**
     * Optional; both callbacks check for null before use.
     */
    public void setAnimatorEndListener(AnimatorEndListener listener) {
        this.endListener = listener;
    }

    public interface AnimatorEndListener {
        void animatorEnd();

        void animatorStart();
    }

}
