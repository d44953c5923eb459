/*
 * A blocking loading indicator: a full-screen clickable overlay with a centred 60 dp box holding a
 * 40 dp spinning image. The rotation is built once in the constructor and reused. display()
 * attaches the overlay to the activity's decor view, sets the image and starts the rotation;
 * hide() detaches it and clears animation state. Both methods lock on the instance.
 */
package com.google.zxing.client.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.zxing.client.android.R;

public class WaitingView extends RelativeLayout {

    private ImageView mImageView = null;
    private RotateAnimation  animation_rotate = null;

    public WaitingView(Context context) {
        super(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        this.setLayoutParams(lp);
        // Clickable so the overlay consumes touches and the screen below cannot be used while
        // waiting.
        this.setClickable(true);

        LinearLayout linearLayout = new LinearLayout(getContext());
        // A 60 dp box with 10 dp padding on every side leaves exactly 40 dp, the size given to the
        // image.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dpToPx(60),
                dpToPx(60));
        params.addRule(CENTER_IN_PARENT);
        linearLayout.setPadding(dpToPx(10),dpToPx(10),dpToPx(10),dpToPx(10));
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.view_waiting_bg);
        this.addView(linearLayout);

        mImageView = new ImageView(context);
        RelativeLayout.LayoutParams image_lp = new RelativeLayout.LayoutParams(dpToPx(40),
                dpToPx(40));
        mImageView.setLayoutParams(image_lp);
        linearLayout.addView(mImageView);

        // The rotation pivots on the image's centre, since 0.5 relative to itself is its midpoint
        // on each axis.
        animation_rotate = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation_rotate.setRepeatCount(Animation.INFINITE);
        // With infinite repeats, a linear interpolator and 1000 ms per pass, the image turns at a
        // steady one turn per second until cleared.
        animation_rotate.setDuration(1000);
        LinearInterpolator lin = new LinearInterpolator();
        animation_rotate.setInterpolator(lin);
    }

    public int dpToPx(float dpValue) {
        Resources r = getContext().getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, r.getDisplayMetrics());
        return (int) px;
    }


    public synchronized void hide() {
        ViewGroup parentView = (ViewGroup) this.getParent();
        if (parentView != null) {
            parentView.removeView(this);
        }
        mImageView.destroyDrawingCache();
        clearAnimation();
    }

    public synchronized void display() {
        // Guarded on having no parent, so a second display() while shown neither adds the view
        // again nor restarts the rotation.
        if (this.getParent() == null) {
            Context context = this.getContext();

            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
                viewGroup.addView(this);
                // The image resource is set only here, so the spinner stays blank until the first
                // display().
                mImageView.setImageResource(R.mipmap.loading_img);
                mImageView.setAnimation(animation_rotate);
                animation_rotate.startNow();
            }
        }
    }
}
