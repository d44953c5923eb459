/*
 * Expands and collapses a child view of a RecyclerView item. Holders expose the child through
 * Expandable. Both helpers change visibility first. When animating, they run the item-height
 * animator from ViewHolderAnimator. When there is no animator or no animation is wanted, alpha is
 * set directly.
 */
package com.ixvoro.android.dianjia.util.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 展开子view 工具类
 */
public class RecyclerViewUtil {

    public interface Expandable {
        View getExpandView();
    }

    public static void openExpandView(final RecyclerView.ViewHolder holder, final View view, boolean isAnimate) {
        view.setVisibility(View.VISIBLE);
        if (isAnimate) {
            // If no height animator is returned, the child just becomes fully opaque.
            Animator animator = ViewHolderAnimator.ofItemViewHeight(holder);
            if (animator == null) {
                view.setAlpha(1);
            } else {
                // The fade-in starts only after the height animation ends, and
                // ViewHolderAnimatorListener is attached to that fade.
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1);
                        alphaAnimator.addListener(new ViewHolderAnimator.ViewHolderAnimatorListener(holder));
                        alphaAnimator.start();
                    }
                });
                animator.start();
            }
        } else {
            view.setAlpha(1);
        }
    }

    public static void closeExpandView(final RecyclerView.ViewHolder holder, final View view, boolean isAnimate) {
        // Hidden at once for the non-animated path; when an animator exists it is shown again
        // below so it stays visible while the item shrinks.
        view.setVisibility(View.GONE);
        if (isAnimate) {
            Animator animator = ViewHolderAnimator.ofItemViewHeight(holder);
            if (animator == null) {
                view.setAlpha(0);
            } else {
                view.setVisibility(View.VISIBLE);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                        view.setAlpha(0);
                    }

                    // A cancelled collapse also ends hidden and transparent, matching a normal
                    // end.
                    @Override
                    public void onAnimationCancel(Animator animation) {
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

}
