/*
 * Closes the picture page by finishing whichever activity is on top of the app's activity stack.
 */
package com.ixvoro.business_my.account.see_picture;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

public class SeePicturePresenter extends BasePresenter<Object> {
	public void onDestroyPage() {
		ActivityStack.getInstance().finishTop();
	}
}
