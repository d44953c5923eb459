/*
 * Animates a view's height by feeding each integer value of a ValueAnimator into the view's layout
 * params, which resizes it frame by frame. Duration and interpolator stay at ValueAnimator
 * defaults.
 */
package com.ixvoro.business_my.coupon;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class ResizeAnimations {

    public static class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View view;

        public HeightUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The cast works because the animator is built with ofInt; setLayoutParams asks for a
            // new layout on every frame.
            layoutParams.height = (int) valueAnimator.getAnimatedValue();
            view.setLayoutParams(layoutParams);
        }
    }

    public static Animator createHeightAnimator(View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        HeightUpdateListener listener = new HeightUpdateListener(view);
        animator.addUpdateListener(listener);

        return animator;
    }
}
