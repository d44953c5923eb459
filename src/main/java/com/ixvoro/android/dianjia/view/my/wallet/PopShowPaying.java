/*
 * A bottom-anchored popup with a spinning loading icon that dims its host activity while it is
 * shown. showLoading shows it, dims the window and starts the rotation; dismissLoading stops the
 * rotation, restores full opacity and closes it, so each show should be paired with a dismiss.
 * Both methods lock on the popup instance.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ixvoro.android.dianjia.R;

public class PopShowPaying extends PopupWindow {
    private Activity mActivity;
    private View view;

    // 加载动画
    private ImageView ivLoading;
    private RotateAnimation animation_rotate;

    public PopShowPaying(Activity activity) {
        super(activity);
        this.mActivity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_paying_layout_01f7, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Not outside-touchable, so a tap outside does not close the popup while it is loading.
        setOutsideTouchable(false);
        setAnimationStyle(R.style.pop_show_paying_style_0004);
        setBackgroundDrawable(null);
        loadComponent(view);
        setContentView(view);
    }

    private void loadComponent(View view) {
        ivLoading = (ImageView) view.findViewById(R.id.ivLoading);
        // Rotates from 0 to 359 degrees about the image's center (0.5 of its own width and
        // height).
        animation_rotate = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // Repeats forever; one turn per 1000 ms at constant speed via the linear
        // interpolator.
        animation_rotate.setRepeatCount(Animation.INFINITE);
        animation_rotate.setDuration(1000);
        LinearInterpolator lin = new LinearInterpolator();
        animation_rotate.setInterpolator(lin);
    }


    public synchronized void showLoading(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Sets the activity window alpha to 0.4 and adds the dim-behind flag. dismissLoading puts
        // the alpha back to 1.
        setBackgroundDark();
        ivLoading.setImageResource(R.mipmap.pop_show_paying_mipmap_00d7);
        ivLoading.setAnimation(animation_rotate);
        animation_rotate.startNow();
    }


    public synchronized void dismissLoading() {
        ivLoading.destroyDrawingCache();
        // Clearing the animation stops the endless rotation, which would otherwise keep running on
        // the view.
        ivLoading.clearAnimation();
        setBackgroundLight();
        this.dismiss();
    }


    private void setBackgroundDark() {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);
    }

    private void setBackgroundLight() {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        mActivity.getWindow().setAttributes(lp);
    }

}
