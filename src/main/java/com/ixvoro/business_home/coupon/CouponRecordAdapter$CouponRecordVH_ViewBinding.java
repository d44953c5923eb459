/*
 * Binds the four text views of a CouponRecordAdapter.CouponRecordVH by resource id from the given
 * source view, and nulls them again in unbind. A missing view, or one of another class, makes the
 * constructor fail. unbind may run once per binding; a second call throws IllegalStateException.
 */
package com.ixvoro.business_home.coupon;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponRecordAdapter$CouponRecordVH_ViewBinding implements Unbinder {
  private CouponRecordAdapter.CouponRecordVH target;

  @UiThread
  public CouponRecordAdapter$CouponRecordVH_ViewBinding(CouponRecordAdapter.CouponRecordVH target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, ResourceIds.view_coupon_center_record_name, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, ResourceIds.view_coupon_center_record_amount, "field 'tvAmount'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, ResourceIds.view_coupon_center_record_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, ResourceIds.view_coupon_center_record_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponRecordAdapter.CouponRecordVH target = this.target;
    // The cleared target is what marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAmount = null;
    target.tvType = null;
    target.tvTime = null;
  }
}
