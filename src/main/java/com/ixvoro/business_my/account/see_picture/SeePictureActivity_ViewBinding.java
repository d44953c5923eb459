/*
 * Finds the three views of SeePictureActivity by id and stores them in its fields, then clears
 * those fields again on unbind.
 */
package com.ixvoro.business_my.account.see_picture;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class SeePictureActivity_ViewBinding implements Unbinder {
	private SeePictureActivity target;

	/**
	 * Each lookup throws if the view is missing or has a different type, so the layout must
	 * contain all three ids before binding.
	 */
	@UiThread
	public SeePictureActivity_ViewBinding(
			SeePictureActivity target,
			View source) {
		this.target = target;

		target.mIvImage = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_see_picture_iv_image, "field 'mIvImage'", ImageView.class);
		target.mLlParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_see_picture_ll_parent, "field 'mLlParent'", LinearLayout.class);
		target.mTvDelete = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_see_picture_tv_delete, "field 'mTvDelete'", TextView.class);
	}

	/**
	 * Nulling target before clearing the fields makes a second unbind throw instead of running
	 * again.
	 */
	@Override
	@CallSuper
	public void unbind() {
		SeePictureActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvImage = null;
		target.mLlParent = null;
		target.mTvDelete = null;
	}
}
