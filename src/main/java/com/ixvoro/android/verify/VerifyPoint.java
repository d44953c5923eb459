/*
 * Holds a tap position in view pixels with a square hit box of the given radius. setPoint must run
 * before contains, and the transient box is left out of Gson serialization, which writes only the
 * two centers.
 */
package com.ixvoro.android.verify;

import com.google.gson.annotations.SerializedName;

import android.graphics.RectF;

class VerifyPoint {
    @SerializedName("centerX")
    public float centerX;
    @SerializedName("centerY")
    public float centerY;
    private transient RectF rect;

    boolean contains(float x, float y) {
        return rect.contains(x, y);
    }

    void setPoint(float centerX, float centerY, float circleRadius) {
        this.centerX = centerX;
        this.centerY = centerY;
        rect = new RectF(centerX - circleRadius, centerY - circleRadius, centerX + circleRadius, centerY + circleRadius);
    }
}
