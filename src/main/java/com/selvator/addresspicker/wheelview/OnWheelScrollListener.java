package com.selvator.addresspicker.wheelview;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted() and onScrollingfinished() method is called when respective
 * handling wheel is scrolled
 */
public interface OnWheelScrollListener {
    /**
     * 用户触碰屏幕后，滚动开始时的回调函数
     * @param wheel
     */
	void onScrollingStarted(WheelView wheel);

    /**
     * 用户手指离开屏幕，滚动结束时的回调函数
     * @param wheel
     */
	void onScrollingFinished(WheelView wheel);
}
