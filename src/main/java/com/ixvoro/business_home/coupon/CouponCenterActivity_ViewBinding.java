/*
 * Connects CouponCenterActivity's annotated fields to views found under the given source view, and
 * clears them again on unbind. The constructor looks up each of the six ids with
 * Utils.findRequiredViewAsType, which fails with the quoted field name if a view is missing or has
 * the wrong type. Unbinding works once: it drops the activity reference and sets every bound field
 * to null, and a second call throws.
 */
package com.ixvoro.business_home.coupon;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

public class CouponCenterActivity_ViewBinding implements Unbinder {
  private CouponCenterActivity target;

  @UiThread
  public CouponCenterActivity_ViewBinding(CouponCenterActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLogs = Utils.findRequiredViewAsType(source, ResourceIds.activity_coupon_center_tv_logs, "field 'tvLogs'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, ResourceIds.swipe_target, "field 'rv'", RecyclerView.class);
    target.sf = Utils.findRequiredViewAsType(source, ResourceIds.activity_coupon_center_sf, "field 'sf'", SwipeToRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, ResourceIds.activity_coupon_center_ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvBenefit = Utils.findRequiredViewAsType(source, ResourceIds.activity_coupon_center_tv_benefit, "field 'tvBenefit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCenterActivity target = this.target;
    // A null target means a previous unbind has already cleared the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvLogs = null;
    target.rv = null;
    target.sf = null;
    target.llEmpty = null;
    target.tvBenefit = null;
  }
}
