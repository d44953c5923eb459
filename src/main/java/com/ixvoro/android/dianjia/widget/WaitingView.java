/*
 * Full-screen loading overlay built in code: a clickable RelativeLayout that absorbs touches, with
 * a centred padded box whose first child is a spinning image. display, or its alias show, attaches
 * the overlay to the Activity's decor view and starts the reused rotation, and showMessage swaps
 * the spinner for a line of text. hide detaches the overlay and resets the box to hold only a
 * visible image, so the next display shows the spinner again.
 */
package com.ixvoro.android.dianjia.widget;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.CommonTools;

public class WaitingView extends RelativeLayout {
    private ImageView mImageView = null;
    private RotateAnimation animation_rotate = null;

    public WaitingView(Context context) {
        super(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
        setClickable(true);

        LinearLayout linearLayout = new LinearLayout(getContext());
        // A 60 dp square box with 10 dp padding on every side leaves 60 - 2×10 = 40 dp for
        // content, exactly the 40 dp image added below.
        LayoutParams params=new LayoutParams(CommonTools.dpToPx(60), CommonTools.dpToPx(60));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setPadding(CommonTools.dpToPx(10), CommonTools.dpToPx(10), CommonTools.dpToPx(10), CommonTools.dpToPx(10));
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.data_loader_bg);

        addView(linearLayout);

        mImageView = new ImageView(context);
        LayoutParams image_lp = new LayoutParams(CommonTools.dpToPx(40), CommonTools.dpToPx(40));
        mImageView.setLayoutParams(image_lp);
        linearLayout.addView(mImageView);

        // One turn from 0 to 359 degrees about the image centre per 1000 ms, repeated without end,
        // at constant speed.
        animation_rotate = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation_rotate.setRepeatCount(-1);
        animation_rotate.setDuration(1000);
        LinearInterpolator lin = new LinearInterpolator();
        animation_rotate.setInterpolator(lin);
    }

    public synchronized void hide() {
        ViewGroup parentView = (ViewGroup) getParent();
        if (parentView != null) {
            parentView.removeView(this);
        }

        mImageView.destroyDrawingCache();
        clearAnimation();
        LinearLayout layout = (LinearLayout) mImageView.getParent();
        // Index 0 is always the image, so this drops every later child. With a message from
        // showMessage the box has 2 children and 1 is removed; with only the image, 0 are removed.
        // The image is then made visible so the next display shows the spinner.
        layout.removeViews(1, layout.getChildCount() - 1);
        mImageView.setVisibility(VISIBLE);
    }

    public synchronized void display() {
        // Does nothing when already attached or when the context is not an Activity.
        if (getParent() == null && getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
            container.addView(this);
            mImageView.setImageResource(R.drawable.loader);
            mImageView.setAnimation(animation_rotate);
            animation_rotate.startNow();
        }
    }

    public synchronized void show() {
        display();
    }

    /**
     * Shows the message in place of the spinner.
     */
    public synchronized void showMessage(String message) {
        // Calls display first so the overlay is attached when possible. Any earlier message is
        // removed before the new TextView is added, so repeated calls leave exactly one message.
        display();
        mImageView.clearAnimation();
        mImageView.setVisibility(GONE);
        TextView textView = new TextView(getContext());
        textView.setText(message);
        LinearLayout layout = (LinearLayout) mImageView.getParent();
        layout.removeViews(1, layout.getChildCount() - 1);
        layout.addView(textView);
    }
}
