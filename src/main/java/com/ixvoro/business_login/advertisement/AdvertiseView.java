/*
 * View contract the advertisement presenter uses to show the countdown text and to reach the image
 * view.
 */
package com.ixvoro.business_login.advertisement;

import android.widget.ImageView;

public interface AdvertiseView {
	/**
	 * 展示倒计时
	 */
	void showCountdown(String countdown);

	/**
	 * 获取图片view
	 */
	ImageView getImage();
}
