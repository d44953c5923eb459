/*
 * Full-screen, touch-absorbing loading overlay: a layout inflated from a resource is centred on a
 * loader background and holds a spinning image and a text line. display attaches the overlay to
 * the host Activity's decor view and starts an endless rotation on the image, and hide detaches it
 * and clears that animation. The animation object is built once and reused on every display.
 * setLong and setHideLong only show or hide the text line, and they work whether or not the
 * overlay is attached.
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

public class WaitingLongView extends RelativeLayout {
    private ImageView mImageView = null;
    private RotateAnimation animation_rotate = null;
    private TextView mTextView = null;

    public WaitingLongView(Context context) {
        super(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setLayoutParams(lp);
        // Clickable so the full-screen overlay consumes touches instead of passing them to views
        // underneath while it is shown.
        setClickable(true);

        LinearLayout v = (LinearLayout) inflate(context, R.layout.item_waiting_long_view, null);
        LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        v.setLayoutParams(params);

        v.setBackgroundResource(R.drawable.data_loader_bg);

        addView(v);

        mImageView = (ImageView) v.findViewById(R.id.item_wairing_long_pb);
        mTextView = (TextView) v.findViewById(R.id.item_twairing_long_tv);

        // One turn from 0 to 359 degrees about the image's own centre every 1000 ms, repeated
        // without end (-1 is Animation.INFINITE), with a linear interpolator for constant speed.
        animation_rotate = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation_rotate.setRepeatCount(-1);
        animation_rotate.setDuration(1000);
        LinearInterpolator lin = new LinearInterpolator();
        animation_rotate.setInterpolator(lin);
    }

    /**
     * Detaches from whatever parent holds the overlay, then stops the spin; when the overlay is
     * not attached, only the image is cleared.
     */
    public synchronized void hide() {
        ViewGroup parentView = (ViewGroup) getParent();
        if (parentView != null) {
            parentView.removeView(this);
        }

        mImageView.destroyDrawingCache();
        mImageView.clearAnimation();
    }
    public synchronized void setLong(){
        mTextView.setVisibility(VISIBLE);
    }
    public synchronized void setHideLong(){
        mTextView.setVisibility(GONE);
    }

    public synchronized void display() {
        // Attaches only once and only for an Activity context: a second call while shown, or a
        // non-Activity context, does nothing.
        if (getParent() == null && getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
            container.addView(this);
            mImageView.setImageResource(R.drawable.loader);
            mImageView.setAnimation(animation_rotate);

            animation_rotate.startNow();
        }
    }
}
