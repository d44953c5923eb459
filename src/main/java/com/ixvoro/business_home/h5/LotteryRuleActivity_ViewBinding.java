/*
 * Copies the two views LotteryRuleActivity uses from the given root view into its fields, failing
 * at once if either is missing or of the wrong type, and clears both fields again on unbind.
 */
package com.ixvoro.business_home.h5;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LotteryRuleActivity_ViewBinding implements Unbinder {
  private LotteryRuleActivity target;

  @UiThread
  public LotteryRuleActivity_ViewBinding(LotteryRuleActivity target, View source) {
    this.target = target;

    target.tvRule = Utils.findRequiredViewAsType(source, ResourceIds.activity_lottery_rule_tv_rule, "field 'tvRule'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryRuleActivity target = this.target;
    // The first call nulls target, so a second unbind on the same binding throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRule = null;
    target.toolbar = null;
  }
}
