/*
 * Shows or hides a detail view inside a RecyclerView cell, optionally letting the cell's height
 * animate through ExpandAnimations.createExpandAnimator before the view's visibility and alpha
 * settle. fadeOut shrinks the cell and then hides the view; fadeIn shows the view, lets the cell
 * grow to its new measured height, and only then raises alpha to 1. When animation is off or the
 * item has no parent, both methods set alpha directly.
 */
package com.ixvoro.business_my.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CellFadeAnimations {

    public static void fadeOut(final RecyclerView.ViewHolder holder, final View view, boolean animate) {
        // The view is set to GONE before measuring so that createExpandAnimator computes the
        // collapsed height without it.
        view.setVisibility(View.GONE);
        if (animate) {
            Animator animator = ExpandAnimations.createExpandAnimator(holder);
            if (animator == null) {
                view.setAlpha(0);
            } else {
                // The view is made visible again so it stays on screen while the cell shrinks; the
                // listener hides it once the resize stops.
                view.setVisibility(View.VISIBLE);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // Cancel and end both leave the view hidden at alpha 0, the same final
                        // state as the non-animated branch.
                        view.setVisibility(View.GONE);
                        view.setAlpha(0);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                        view.setAlpha(0);
                    }
                });

                animator.start();
            }
        } else {
            view.setAlpha(0);
        }
    }

    public static void fadeIn(final RecyclerView.ViewHolder holder, final View view, boolean animate) {
        // The view is made visible before measuring so the target height includes it; its alpha is
        // unchanged until the fade.
        view.setVisibility(View.VISIBLE);
        if (animate) {
            Animator animator = ExpandAnimations.createExpandAnimator(holder);
            if (animator == null) {
                view.setAlpha(1);
            } else {
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The fade starts only after the resize finishes and runs from the current
                        // alpha, such as 0 left by fadeOut; the listener blocks recycling of the
                        // holder while it runs.
                        Animator fadeInAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1);
                        fadeInAnimator.addListener(new ExpandAnimations.RecyclableToggleListener(holder));
                        fadeInAnimator.start();
                    }
                });
                animator.start();
            }
        } else {
            view.setAlpha(1);
        }
    }
}
