/*
 * Binds and clears the four @BindView fields of LogoffActivity. The constructor finds each id in
 * source and casts it, and throws if one is missing or has the wrong type. unbind sets the
 * reference and the fields to null and throws on a second call.
 */
package com.ixvoro.business_my.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class LogoffActivity_ViewBinding implements Unbinder {
  private LogoffActivity target;

  @UiThread
  public LogoffActivity_ViewBinding(LogoffActivity target, View source) {
    this.target = target;

    target.cbAgree = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_logoff_cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_logoff_tv_protocol, "field 'tvProtocol'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_logoff_tv_apply, "field 'tvApply'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_logoff_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoffActivity target = this.target;
    // A repeated call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, LogoffActivity's click and check listeners would read null for these fields.
    target.cbAgree = null;
    target.tvProtocol = null;
    target.tvApply = null;
    target.toolbar = null;
  }
}
