/*
 * Binds the activity's five view fields from the content view when ButterKnife.bind(this) runs in
 * onCreate, and nulls them on unbind. Each lookup is required, so a layout missing one of these
 * ids or holding a different view type fails during binding rather than later at first use.
 */
package com.ixvoro.business_home.usualbuy;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_home.choosegoods.ViewPagerFixed;
import com.google.android.material.tabs.TabLayout;

public class UsualBuyActivity_ViewBinding implements Unbinder {
  private UsualBuyActivity target;

  @UiThread
  public UsualBuyActivity_ViewBinding(UsualBuyActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, ResourceIds.activity_usual_buy_float_cart_tv_amount, "field 'tvAmount'", TextView.class);
    target.clCart = Utils.findRequiredViewAsType(source, ResourceIds.activity_usual_buy_float_cart_cl, "field 'clCart'", ConstraintLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, ResourceIds.activity_usual_buy_tl, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, ResourceIds.activity_usual_buy_vp, "field 'vp'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsualBuyActivity target = this.target;
    // Unbinding twice throws. Target is cleared before the fields so that a second call reaches
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvAmount = null;
    target.clCart = null;
    target.tabLayout = null;
    target.vp = null;
  }
}
