/*
 * Path evaluator that moves in a straight line from start to end in proportion to fraction, with
 * no control point.
 */
package com.ixvoro.toolbox.common.animation;

import android.graphics.PointF;

/**
 * @description 匀速直线的计算类
 */
public class LinearEvaluator implements PathEvaluator {

    /**
     * Reused for every frame, so each evaluate call overwrites the point it returned last.
     */
    private PointF position;

    public LinearEvaluator() {
        position = new PointF();
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        // Example: fraction 0.25 from (0,0) to (100,40) gives (25,10).
        float x = startValue.x + (endValue.x - startValue.x) * fraction;
        float y = startValue.y + (endValue.y - startValue.y) * fraction;
        position.set(x, y);
        return position;
    }

    @Override
    public String getName() {
        return PathEvaluator.LINEAR;
    }

    @Override
    public void computeControl(PointF startValue, PointF endValue, int length) {
        //do nothing
    }
}
