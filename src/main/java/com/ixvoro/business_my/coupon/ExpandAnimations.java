/*
 * Builds an animator that resizes a RecyclerView item from its current height to the height its
 * content now needs. The item is remeasured at its parent's width, and ResizeAnimations drives the
 * height change. Two listeners stop the holder from being recycled during the animation, and when
 * it ends they put back MATCH_PARENT by WRAP_CONTENT layout params.
 */
package com.ixvoro.business_my.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ExpandAnimations {

    /**
     * When the animation ends, the listener replaces the fixed pixel height written frame by frame
     * with the given size, so normal layout can size the view again.
     */
    public static class LayoutSizeListener extends AnimatorListenerAdapter {
        private View view;
        private int width;
        private int height;

        public LayoutSizeListener(View view, int width, int height) {
            this.view = view;
            this.width = width;
            this.height = height;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * The holder is marked non-recyclable while the animation runs and recyclable again on cancel
     * or end, so RecyclerView does not reuse the view in mid-animation.
     */
    public static class RecyclableToggleListener extends AnimatorListenerAdapter {
        private RecyclerView.ViewHolder holder;

        public RecyclableToggleListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            holder.setIsRecyclable(false);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            holder.setIsRecyclable(true);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            holder.setIsRecyclable(true);
        }
    }

    public static Animator createExpandAnimator(RecyclerView.ViewHolder holder) {
        View parent = (View) holder.itemView.getParent();
        // A null result means the item is not attached; callers then set alpha without animating.
        if (parent == null) return null;

        // animate from the current height to the height the item needs for its content
        int startHeight = holder.itemView.getMeasuredHeight();
        // AT_MOST with the parent's width caps the item at the list width, and an UNSPECIFIED
        // height lets it report its full content height, for example 300 px with the detail shown
        // against 180 px without it.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int endHeight = holder.itemView.getMeasuredHeight();

        Animator animator = ResizeAnimations.createHeightAnimator(holder.itemView, startHeight, endHeight);
        animator.addListener(new RecyclableToggleListener(holder));
        animator.addListener(new LayoutSizeListener(holder.itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return animator;
    }
}
