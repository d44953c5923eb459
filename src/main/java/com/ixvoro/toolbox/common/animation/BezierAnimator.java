/*
 * Thin wrapper that passes show calls to the BezierTarget given at creation; it keeps no other
 * state.
 */
package com.ixvoro.toolbox.common.animation;

public class BezierAnimator {
    private BezierTarget target;

    private BezierAnimator(BezierTarget target) {
        this.target = target;
    }

    public static BezierAnimator create(BezierTarget target) {
        return new BezierAnimator(target);
    }

    public void show(String url, int[] locationStart, int[] locationEnd, boolean isMiddle) {
        target.show(url, locationStart, locationEnd, isMiddle);
    }
}
