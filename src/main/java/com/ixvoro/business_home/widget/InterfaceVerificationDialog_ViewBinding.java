/*
 * ButterKnife binding for InterfaceVerificationDialog, created when the dialog calls
 * ButterKnife.bind. The constructor looks up the dialog's four views by id inside the source view
 * and stores them in its fields. unbind sets those fields to null and can be called only once.
 */
package com.ixvoro.business_home.widget;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InterfaceVerificationDialog_ViewBinding implements Unbinder {
	private InterfaceVerificationDialog target;

	@UiThread
	public InterfaceVerificationDialog_ViewBinding(InterfaceVerificationDialog target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent or the view has another type, and the
		// quoted field name goes into that error.
		target.mIvCaptcha = Utils.findRequiredViewAsType(source, ResourceIds.interface_verification_dialog_iv_captcha, "field 'mIvCaptcha'", ImageView.class);
		target.mEtInput = Utils.findRequiredViewAsType(source, ResourceIds.interface_verification_dialog_et_input, "field 'mEtInput'", EditText.class);
		target.mTvSubmit = Utils.findRequiredViewAsType(source, ResourceIds.interface_verification_dialog_tv_submit, "field 'mTvSubmit'", TextView.class);
		target.mTvErrorHint = Utils.findRequiredViewAsType(source, ResourceIds.interface_verification_dialog_tv_error_hint, "field 'mTvErrorHint'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		InterfaceVerificationDialog target = this.target;
		// A second unbind finds target already null and throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvCaptcha = null;
		target.mEtInput = null;
		target.mTvSubmit = null;
		target.mTvErrorHint = null;
	}
}
