/*
 * Binds CouponRecordActivity's toolbar, swipe layout, list and empty view by resource id from the
 * given source view, and clears them on unbind. Each lookup fails if the view is missing or has
 * another class.
 */
package com.ixvoro.business_home.coupon;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

public class CouponRecordActivity_ViewBinding implements Unbinder {
  private CouponRecordActivity target;

  @UiThread
  public CouponRecordActivity_ViewBinding(CouponRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.sf = Utils.findRequiredViewAsType(source, ResourceIds.activity_coupon_record_sf, "field 'sf'", SwipeToRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, ResourceIds.swipe_target, "field 'rv'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, ResourceIds.activity_coupon_record_ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponRecordActivity target = this.target;
    // target is nulled right after this check, so any second unbind call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sf = null;
    target.rv = null;
    target.llEmpty = null;
  }
}
