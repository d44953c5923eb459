/*
 * Assigns the finish button and the hotline text of a RegisterThirdActivity from the source view,
 * looked up by id and checked against type. unbind clears both once, and a second call throws.
 */
package com.ixvoro.business_login.register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.core.res.R;

import com.ixvoro.reslibrary.widget.ResultTextView;

public class RegisterThirdActivity_ViewBinding implements Unbinder {
    private RegisterThirdActivity target;

    @UiThread
    public RegisterThirdActivity_ViewBinding(RegisterThirdActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another type, throws an error that names the field.
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.register_third_tv_finish, "field 'tvFinish'", TextView.class);
        target.rtvNavigation = Utils.findRequiredViewAsType(source, R.id.register_third_rtv_navigation, "field 'rtvNavigation'", ResultTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterThirdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFinish = null;
        target.rtvNavigation = null;
    }
}
