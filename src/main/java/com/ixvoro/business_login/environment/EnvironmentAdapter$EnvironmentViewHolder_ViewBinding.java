/*
 * Binds the button of one environment list row to its view holder, and clears it again on unbind.
 */
package com.ixvoro.business_login.environment;

import app.res.drawable.ResourceIds;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EnvironmentAdapter$EnvironmentViewHolder_ViewBinding implements Unbinder {
	private EnvironmentAdapter.EnvironmentViewHolder target;

	@UiThread
	public EnvironmentAdapter$EnvironmentViewHolder_ViewBinding(EnvironmentAdapter.EnvironmentViewHolder target, View source) {
		this.target = target;

		// Throws when the row layout lacks this id or the view there is not a Button.
		target.btnEnvname = Utils.findRequiredViewAsType(source, ResourceIds.adapter_environment_btn_envname, "field 'btnEnvname'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		EnvironmentAdapter.EnvironmentViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the field, so a second unbind throws the IllegalStateException
		// above.
		this.target = null;

		target.btnEnvname = null;
	}
}
