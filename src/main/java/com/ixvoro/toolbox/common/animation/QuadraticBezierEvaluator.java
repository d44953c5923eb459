/*
 * Quadratic Bezier path evaluator. Its control point sits halfway between start and end in x and
 * length pixels above the start; computeControl must run before the animation starts, or the
 * control point stays at (0,0).
 */
package com.ixvoro.toolbox.common.animation;

import android.graphics.PointF;

/**
 * @description 二次贝塞尔曲线的计算类
 */
public class QuadraticBezierEvaluator implements PathEvaluator {

    /**
     * Reused for every frame, so each evaluate call overwrites the point it returned last.
     */
    private PointF resultPoint;
    /**
     * 控制点坐标
     */
    private PointF controlPoint;

    public QuadraticBezierEvaluator() {
        resultPoint = new PointF();
        controlPoint = new PointF();
    }

    @Override
    public void computeControl(PointF startValue, PointF endValue, int length) {
        // Example: start (100,400), end (300,100) and length 150 give control (200,250).
        controlPoint.set((startValue.x + endValue.x) / 2, startValue.y - length);
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        // Example with the points above at fraction 0.5: x = 0.25·100 + 0.5·200 + 0.25·300 = 200
        // and y = 100 + 125 + 25 = 250.
        float x = interpolate(fraction, startValue.x, endValue.x, controlPoint.x);
        float y = interpolate(fraction, startValue.y, endValue.y, controlPoint.y);
        resultPoint.set(x, y);
        return resultPoint;
    }

    /**
     * 计算fraction参数对应的坐标
     */
    private float interpolate(float fraction, float startValue, float endValue, float controlValue) {
        return (float) (Math.pow(1 - fraction, 2) * startValue
                + 2 * fraction * (1 - fraction) * controlValue
                + Math.pow(fraction, 2) * endValue);
    }

    @Override
    public String getName() {
        return PathEvaluator.BEZIER;
    }
}
