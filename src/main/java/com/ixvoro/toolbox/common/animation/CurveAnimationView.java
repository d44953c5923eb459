/*
 * An icon view that flies between points kept in PositionCache. startFlight adds the view to the
 * given parent, reads the shared start location (raised 10 px) and the position cached for the
 * image url (raised 30 px). It then runs a 1000 ms decelerating ObjectAnimator on the "position"
 * property through the chosen PathEvaluator. Each frame setPosition stores the point and
 * invalidates, and onDraw moves the view there; when the animation ends the view removes itself.
 * PositionCache must hold both the start location and the url's position before startFlight runs.
 */
package com.ixvoro.toolbox.common.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvoro.reslibrary.DimenRes;
import com.ixvoro.reslibrary.Drawable2;
import com.ixvoro.toolbox.multimedia.image.CacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

/**
 * @description 沿曲线飞行的图标view
 */
public class CurveAnimationView extends AppCompatImageView implements CurveTarget {

    private Paint paint;
    private PointF position;
    /**
     * Both sizes are read from dimension resources when the view is constructed.
     */
    private int iconSize = getResources().getDimensionPixelSize(DimenRes.size_32dp), padding = getResources().getDimensionPixelSize(DimenRes.size_1dp);
    private PathEvaluator curve;

    public static CurveAnimationView create(Context context) {
        return new CurveAnimationView(context);
    }

    public CurveAnimationView(Context context) {
        this(context, null);
    }

    public CurveAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurveAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#ffffff"));
        position = new PointF();
    }

    public PointF getPosition() {
        return position;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Position is applied while drawing, so each move takes effect on the draw after
        // setPosition invalidates.
        setX(position.x);
        setY(position.y);
    }


    /**
     * ObjectAnimator finds this setter by the property name "position", so renaming it breaks the
     * flight. The evaluators shown return one reused PointF, so this field ends up pointing at the
     * evaluator's point.
     */
    public void setPosition(PointF position) {
        this.position = position;
        invalidate();
    }

    /**
     * Returns this so calls can chain; if no curve is set, startFlight uses a LinearEvaluator.
     */
    public CurveAnimationView setCurve(PathEvaluator curve) {
        this.curve = curve;
        return this;
    }


    /**
     * Sets square layout params of iconSize before startFlight, so addView uses them; the rounded
     * image replaces the transparent placeholder once it loads.
     */
    public CurveAnimationView loadImage(String url) {
        setLayoutParams(new ViewGroup.LayoutParams(iconSize, iconSize));
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(Drawable2.red_circle);
        BestImageLoader.create(new CacheImageLoader(getContext())).loadRoundedWithPlaceholder(url, 20, this, Drawable2.default_transparent_img);
        return this;
    }

    @Override
    public void startFlight(String imageUrl, ViewGroup parent) {
        parent.addView(this);
        PointF start = new PointF(PositionCache.getInstance().getStartLocation()[0], PositionCache.getInstance().getStartLocation()[1]);
        start.offset(0, -10);
        PointF end = new PointF(PositionCache.getInstance().getPosition(imageUrl)[0], PositionCache.getInstance().getPosition(imageUrl)[1]);
        end.offset(0, -30);
        // A straight path needs no control point; for a bezier curve the control point is computed
        // from the already raised start and end.
        if (curve == null) {
            curve = new LinearEvaluator();
        } else {
            // The evaluator kind is chosen by its name, not by its class.
            if (PathEvaluator.BEZIER.equals(curve.getName())) {
                curve.computeControl(start, end, getResources().getDimensionPixelSize(DimenRes.size_100dp));
            }
        }
        //1.创建并设置ObjectAnimator
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(this, "position", curve, start, end);
        objectAnimator.setDuration(1000);
        //2.设置匀减速插值器
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removes the view from the same parent it was added to.
                parent.removeView(CurveAnimationView.this);
            }
        });
        objectAnimator.start();
    }

}
