/*
 * A full-screen overlay that blocks touches while showing a centred spinning image and an optional
 * message, attached to and removed from the Activity's decor view. The constructor builds the card
 * and a rotation animation; show attaches the overlay and starts the spin, dismiss detaches it and
 * clears the animation, and hideText and showText toggle the message.
 */
package com.ixvoro.reslibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvoro.reslibrary.Drawable2;
import com.ixvoro.reslibrary.DrawableIds;
import com.ixvoro.reslibrary.LayoutRes2;
import com.ixvoro.reslibrary.ViewIds;

/**
 * 获取数据比较长时显示的等待界面
 * 这是一个全屏的等待界面
 */
public class WaitingLongView extends RelativeLayout {
    private ImageView imageView = null;
    private RotateAnimation rotateAnimation = null;
    private TextView textView = null;

    public WaitingLongView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Clickable so touches anywhere on the overlay are consumed instead of reaching the screen
        // beneath.
        setClickable(true);
        LinearLayout layout = (LinearLayout) inflate(context, LayoutRes2.view_waiting_long_view, null);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        layout.setLayoutParams(params);
        layout.setBackgroundResource(DrawableIds.loading_view_background);
        this.addView(layout);
        this.imageView = layout.findViewById(ViewIds.view_waiting_long_view_image);
        this.textView = layout.findViewById(ViewIds.view_waiting_long_view_text);
        // Rotates around the image's own centre, at half its width and height, one turn per 1000
        // ms at a constant speed from the linear interpolator.
        this.rotateAnimation = new RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Keeps spinning until cleared.
        this.rotateAnimation.setRepeatCount(Animation.INFINITE);
        this.rotateAnimation.setDuration(1000);
        this.rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    /**
     * Only an unattached view with an Activity context is shown; otherwise nothing happens and no
     * animation starts.
     */
    public synchronized void show() {
        if (this.getParent() != null) {
            return;
        }
        if (this.getContext() instanceof Activity) {
            ViewGroup decorView = ((ViewGroup) ((Activity) this.getContext()).getWindow().getDecorView());
            decorView.addView(this);
            this.imageView.setImageResource(Drawable2.loading_img);
            this.imageView.setAnimation(rotateAnimation);
            this.rotateAnimation.startNow();
        }
    }

    /**
     * Clears the spin even when the overlay was not attached; a later show sets the animation
     * again.
     */
    public synchronized void dismiss() {
        ViewGroup parent = ((ViewGroup) this.getParent());
        if (parent != null) {
            parent.removeView(this);
        }
        this.imageView.destroyDrawingCache();
        this.imageView.clearAnimation();
    }

    public synchronized void hideText() {
        // GONE removes the message's space so the card shrinks around the spinner.
        this.textView.setVisibility(View.GONE);
    }

    public synchronized void showText() {
        this.textView.setVisibility(View.VISIBLE);
    }
}
