/*
 * Provides two view animation helpers. The first is a loading spinner on an ImageView, started by
 * anim and stopped by stopAnim. The second is a flying-image effect that attaches a BezierView to
 * the Activity window and moves it between two screen points.
 */
package com.ixvoro.android.dianjia.util.anim;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class AnimTools {

    public static void anim(ImageView addImage) {
        addImage.setVisibility(View.VISIBLE);
        // Rotates about the view's centre, one full turn every 500 ms, repeating forever; linear
        // timing keeps the speed constant across turns.
        RotateAnimation animation = new RotateAnimation(
                0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(500);
        LinearInterpolator lin = new LinearInterpolator();// 不停顿
        animation.setInterpolator(lin);
        addImage.startAnimation(animation); // 开始动画
    }

    /**
     * 停止动画
     *
     * @param addImage
     */
    public static void stopAnim(ImageView addImage) {
        // The rotation repeats indefinitely, so it only ends when cleared here; the view is then
        // hidden with GONE.
        addImage.clearAnimation();
        addImage.setVisibility(View.GONE);
    }

    /**
     * start_location and end_location need at least two entries each, x then y in pixels; for a
     * non-Activity context the view is built but never attached, so nothing is shown.
     */
    public static void playAnimation(Context mContext, int[] start_location, int[] end_location, String imageUrl, boolean bezier) {
        final BezierView bezierView = new BezierView(mContext);
        bezierView.setImageUrl(imageUrl);
        bezierView.setStartPosition(new Point(start_location[0], start_location[1]));
        //直接添加在window上
        ViewGroup mRootView = null;
        if (mContext instanceof Activity) {
            // The decor view is the window's top view, so the flying image draws above the
            // content; BezierView removes itself when its animation ends.
            mRootView = (ViewGroup) ((Activity) mContext).getWindow().getDecorView();
            mRootView.addView(bezierView);
            bezierView.setEndPosition(new Point(end_location[0], end_location[1]));
            bezierView.setAnimatorEndListener(new BezierView.AnimatorEndListener() {
                @Override
                public void animatorEnd() {
                }

                @Override
                public void animatorStart() {
                }
            });
            bezierView.startBeizerAnimation(bezier);
        }
    }
}
