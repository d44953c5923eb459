/*
 * Binds the recharge page's toolbar, WebView and failure-tip TextView from a layout root into the
 * activity's @BindView fields, and clears them on unbind. Each lookup is required, so a missing id
 * or the wrong view type throws at bind time.
 */
package com.ixvoro.business_service;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RechargeServiceActivity_ViewBinding implements Unbinder {
  private RechargeServiceActivity target;

  @UiThread
  public RechargeServiceActivity_ViewBinding(RechargeServiceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.activity_recharge_service_toolbar, "field 'toolbar'", Toolbar.class);
    target.webview = Utils.findRequiredViewAsType(source, ViewIds.activity_recharge_service_h_webview, "field 'webview'", WebView.class);
    target.tvFailedTip = Utils.findRequiredViewAsType(source, ViewIds.activity_recharge_service_tv_failed_tip, "field 'tvFailedTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeServiceActivity target = this.target;
    // The guard makes unbind one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    // Only the reference is dropped here; the WebView itself is destroyed in the activity's
    // onDestroy.
    target.webview = null;
    target.tvFailedTip = null;
  }
}
