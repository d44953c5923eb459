/*
 * Binds EnvironmentActivity's toolbar and recycler view by resource id and releases them; a second
 * unbind throws.
 */
package com.ixvoro.business_login.environment;

import app.res.drawable.ResourceIds;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EnvironmentActivity_ViewBinding implements Unbinder {
	private EnvironmentActivity target;

	@UiThread
	public EnvironmentActivity_ViewBinding(EnvironmentActivity target, View source) {
		this.target = target;

		// Each lookup throws if the view is missing from the inflated layout or has another type.
		target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.activity_environment_toolbar, "field 'toolbar'", Toolbar.class);
		target.recyclerview = Utils.findRequiredViewAsType(source, ResourceIds.activity_environment_recyclerview, "field 'recyclerview'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		EnvironmentActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the activity's references to its views.
		target.toolbar = null;
		target.recyclerview = null;
	}
}
