/*
 * Binds AdvertiseActivity's image and countdown views by resource id and releases them again;
 * unbind may be called only once.
 */
package com.ixvoro.business_login.advertisement;

import app.res.drawable.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdvertiseActivity_ViewBinding implements Unbinder {
	private AdvertiseActivity target;

	@UiThread
	public AdvertiseActivity_ViewBinding(AdvertiseActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws an exception naming the field if the view is missing or
		// has another type.
		target.image = Utils.findRequiredViewAsType(source, ResourceIds.activity_advertise_image, "field 'image'", ImageView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, ResourceIds.activity_advertise_tv_time, "field 'tvTime'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AdvertiseActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a second unbind throw instead of silently succeeding.
		this.target = null;

		target.image = null;
		target.tvTime = null;
	}
}
