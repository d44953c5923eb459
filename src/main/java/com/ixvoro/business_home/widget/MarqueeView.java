/*
 * Scrolls a list of headline titles upward one line at a time, using two stacked full-size text
 * views. The constructor reads interval, text size, colour and gravity from style attributes, then
 * creates both views, and after the first layout the secondary view is parked one height below.
 * setMarqueeData loads titles into the views, and start posts scrollRunnable after the interval.
 * Each run animates both views up by one height; when it ends, the view that left the top is moved
 * below and given the next title, and the runnable posts itself again. currentIndex, currentTitle
 * and animating are shared by setMarqueeData, the layout listener and the animation callbacks.
 */
package com.ixvoro.business_home.widget;

import app.base.res.StyleRes;
import app.util.AppUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.ixvoro.reslibrary.resp.HeadlineListDetailsResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertically scrolling single-line carousel of headline titles, using two alternating text views.
 */
public class MarqueeView extends FrameLayout {
    /**
     * Public and set by setMarqueeData and at the end of each scroll, so it follows the titles as
     * they change.
     */
    public String currentTitle;
    /**
     * Delay in milliseconds between scrolls, since it goes to postDelayed. It defaults to 2000 and
     * can be changed by the marqueeInterval attribute or setInterval.
     */
    private int interval = 2000;
    /**
     * Pixels, because createTextView applies it with COMPLEX_UNIT_PX, so the default is 16 px
     * rather than 16 sp.
     */
    private int textSize = 16;
    private int textColor = 0xff000000;
    private int gravity = Gravity.LEFT;
    private TextView primaryTextView, secondaryTextView;
    private List<HeadlineListDetailsResp> marqueeData;
    private boolean animating = false;
    /**
     * Index into marqueeData that the titles advance from; after each finished scroll it is
     * reduced modulo the list size.
     */
    private int currentIndex = 0;
    private FloatEvaluator evaluator = new FloatEvaluator();
    /**
     * True between start and stop; toggle uses it to pick which one to call.
     */
    private boolean running = false;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleRes.MarqueeStyle, defStyleAttr, 0);
        interval = array.getInteger(StyleRes.MarqueeStyle_marqueeInterval, interval);
        textSize = array.getDimensionPixelSize(StyleRes.MarqueeStyle_marqueeTextSize, textSize);
        textColor = array.getColor(StyleRes.MarqueeStyle_marqueeTextColor, textColor);

        // 0 maps to left, 1 to center and 2 to right; any other value keeps the LEFT default.
        int gravityValue = array.getInt(StyleRes.MarqueeStyle_marqueeTextGravity, 0);

        switch (gravityValue) {
            case 0:
                gravity = Gravity.LEFT;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT;
                break;
        }
        array.recycle();
        initTextViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Null is stored as an empty list, so the field is never null after this call.
     */
    public void setMarqueeData(List<HeadlineListDetailsResp> marqueeData) {
        if (marqueeData == null) {
            this.marqueeData = new ArrayList<>();
        } else {
            this.marqueeData = marqueeData;
        }

        // Tests the parameter, not the field, so null input falls through both branches.
        if (marqueeData != null && marqueeData.size() == 1) {
            if (primaryTextView != null && secondaryTextView != null) {
                stop();
                animating = false;
                float y1 = primaryTextView.getTranslationY();
                float y2 = secondaryTextView.getTranslationY();
                // The view whose translation is nearest 0 is the visible one. For example, with y1
                // = 0 and y2 = 40 the primary view is chosen.
                TextView usedTextView = Math.abs(y1) <= Math.abs(y2) ? primaryTextView : secondaryTextView;
                currentIndex = 0;
                usedTextView.setTranslationY(0);
                usedTextView.setText(marqueeData.get(0).title);
                currentTitle = usedTextView.getText().toString();
            }


        } else if (marqueeData != null && marqueeData.size() > 1) {
            float y1 = 0;
            if (primaryTextView != null) {
                primaryTextView.setText(null);
                y1 = primaryTextView.getTranslationY();
            }
            float y2 = 0;
            if (secondaryTextView != null) {
                secondaryTextView.setText(null);
                y2 = secondaryTextView.getTranslationY();
            }
            currentTitle = marqueeData.get(1).title;

            // The visible view gets item 0 and the other gets item 1, ready for the next scroll,
            // which matches currentIndex = 1.
            if (Math.abs(y1) <= Math.abs(y2)) {
                primaryTextView.setText(marqueeData.get(0).title);
                secondaryTextView.setText(marqueeData.get(1).title);
            } else {
                secondaryTextView.setText(marqueeData.get(0).title);
                primaryTextView.setText(marqueeData.get(1).title);
            }
            currentIndex = 1;
        }

    }

    private TextView createTextView() {
        TextView textView = new TextView(getContext());
        // Both views fill the whole frame, so translationY alone decides which one is on screen.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setSingleLine();
        textView.setTextColor(textColor);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Horizontal gravity comes from the attribute, and the text is always centered vertically.
        textView.setGravity(gravity | Gravity.CENTER_VERTICAL);
        return textView;
    }

    private void initTextViews() {
        // Stops a second pair of views from being added if this runs again.
        if (getChildCount() == 2) return;
        primaryTextView = createTextView();
        secondaryTextView = createTextView();
        addView(primaryTextView);
        addView(secondaryTextView);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener right away makes this run only once, on the first layout,
                // when the height is known.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Parks the secondary view just below the visible area; getHeight is 0 before
                // layout, which is why this waits.
                ViewCompat.setTranslationY(secondaryTextView, secondaryTextView.getHeight());
                if (marqueeData == null) return;
                if (marqueeData.size() >= 2) {
                    primaryTextView.setText(marqueeData.get(currentIndex).title);
                    // For example, with 3 items and index 0, primary shows item 0, secondary shows
                    // item 1, and currentIndex becomes 1.
                    currentIndex = (currentIndex + 1) % marqueeData.size();
                    secondaryTextView.setText(marqueeData.get(currentIndex).title);
                } else if (marqueeData.size() > currentIndex) {
                    primaryTextView.setText(marqueeData.get(currentIndex).title);
                    secondaryTextView.setText(null);
                }
            }
        });
    }

    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // A non-empty list of one item stops scrolling instead of animating.
            if (!AppUtils.isListEmpty(marqueeData) && marqueeData.size() < 2) {

                stop();
                animating = false;
                return;
            }
            final float y1 = primaryTextView.getTranslationY();
            final float y2 = secondaryTextView.getTranslationY();

            final float end1, end2;
            // The view at 0 is on screen and moves up to -height, and the other view moves to 0.
            // With a height of 40, the visible view goes from 0 to -40 while the waiting view
            // comes in from 40 on the first run, or from 80 afterwards.
            if (y1 == 0) {
                end1 = -getHeight();
            } else {
                end1 = 0;
            }
            if (y2 == 0) {
                end2 = -getHeight();
            } else {
                end2 = 0;
            }
            // If the incoming view has no text yet, it takes the current title before it slides
            // in.
            if (TextUtils.isEmpty(secondaryTextView.getText().toString().trim())) {
                secondaryTextView.setText(marqueeData.get(currentIndex).title);
                currentIndex++;
            }

            // The fraction from 0 to 1 is mapped by FloatEvaluator onto each view's own start and
            // end positions.
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = animation.getAnimatedFraction();

                    primaryTextView.setTranslationY(evaluator.evaluate(fraction, y1, end1));
                    secondaryTextView.setTranslationY(evaluator.evaluate(fraction, y2, end2));
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    animating = true;
                    // Removes any pending post, so the next scroll is scheduled only from
                    // onAnimationEnd.
                    stop();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (marqueeData.size() >= 2) {
                        currentTitle = marqueeData.get(currentIndex).title;
                        currentIndex = (currentIndex + 1) % marqueeData.size();
                        // the view that scrolled out moves below and takes the next title
                        TextView usedTextView = primaryTextView.getTranslationY() == -getHeight() ? primaryTextView : secondaryTextView;
                        // Moves it two heights below the frame, where the next run starts it from.
                        usedTextView.setTranslationY(getHeight() * 2);
                        usedTextView.setText(marqueeData.get(currentIndex).title);
                        // Reposting here is what keeps the loop going, one interval after each
                        // scroll.
                        postDelayed(scrollRunnable, interval);
                        animating = false;
                    } else {
                        stop();
                        animating = false;
                    }
                }
            });
            // Duration is 5 ms per pixel of height, so a height of 40 px gives a 200 ms scroll.
            animator.setDuration(getHeight() * 5).setInterpolator(new LinearInterpolator());
            animator.start();
        }
    };

    public void stop() {
        // Only a pending post is removed; an animation already running still ends, and its end
        // callback posts the next scroll.
        removeCallbacks(scrollRunnable);
        running = false;
    }

    public void start() {
        stop();

        // Does nothing while there are fewer than two titles or an animation is in progress;
        // otherwise the first scroll comes one interval later.
        if (marqueeData == null || marqueeData.size() <= 1) return;
        if (animating) return;
        running = true;
        postDelayed(scrollRunnable, interval);
    }

    public void toggle() {
        if (running) {
            stop();
        } else {
            start();
        }
    }
}
