package com.selvator.addresspicker.wheelview;

/**
 * Wheel changed listener interface.
 * <p>The onChanged() method is called whenever current wheel positions is changed:
 * <li> New Wheel position is set
 * <li> Wheel view is scrolled
 */
public interface OnWheelChangedListener {
    /**
     * 本方法是WheelView里的SelectionChange的回调接口
     *
     * @param wheel
     * @param oldValue
     * @param newValue
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
