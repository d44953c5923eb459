/*
 * Point evaluator for flight paths that reports its name, so callers can tell whether a control
 * point must be computed before animating.
 */
package com.ixvoro.toolbox.common.animation;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * @description 路径计算
 */
public interface PathEvaluator extends TypeEvaluator<PointF> {
    String LINEAR = "Line";
    String BEZIER = "Bezier";

    String getName();

    /**
     * 计算控制点
     */
    void computeControl(PointF startValue, PointF endValue, int length);
}
