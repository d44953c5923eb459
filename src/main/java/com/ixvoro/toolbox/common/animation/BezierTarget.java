/*
 * Contract for animating an icon from a start point to an end point.
 */
package com.ixvoro.toolbox.common.animation;

public interface BezierTarget {
    void show(String url, int[] locationStart, int[] locationEnd, boolean isMiddle);
}
