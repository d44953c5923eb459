/*
 * Connects each view field of a CouponCenterAdapter.CouponVH to its view in the card layout, and
 * later releases them. The constructor looks up fourteen views by resource id under the given
 * source view. unbind sets the same fields back to null. A binding can be unbound once; after that
 * target is null and a repeat call throws.
 */
package com.ixvoro.business_home.coupon;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponCenterAdapter$CouponVH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are assigned here. unbind clears it, and the null value is how a second
   * unbind is detected.
   */
  private CouponCenterAdapter.CouponVH target;

  @UiThread
  public CouponCenterAdapter$CouponVH_ViewBinding(CouponCenterAdapter.CouponVH target, View source) {
    this.target = target;

    // Each lookup fails with an error carrying the quoted field description if the id isn't found
    // under source or the view has another class. All of these assignments finish before
    // CouponVH's constructor reads clType, tvPick and tvTypeSign to capture their default styling.
    target.tvTypeName = Utils.findRequiredViewAsType(source, ResourceIds.view_coupon_tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvTypeSign = Utils.findRequiredViewAsType(source, ResourceIds.view_coupon_tv_type_sign, "field 'tvTypeSign'", TextView.class);
    target.tvTypeDesc = Utils.findRequiredViewAsType(source, ResourceIds.view_coupon_tv_type_description, "field 'tvTypeDesc'", TextView.class);
    target.clType = Utils.findRequiredViewAsType(source, ResourceIds.view_coupon_cl_type, "field 'clType'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, ResourceIds.view_coupon_tv_coupon_name, "field 'tvName'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, ResourceIds.view_coupon_tv_coupon_condition, "field 'tvCondition'", TextView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, ResourceIds.view_coupon_tv_coupon_circle, "field 'tvCircle'", TextView.class);
    target.tvFrequency = Utils.findRequiredViewAsType(source, ResourceIds.view_coupon_tv_circle_frequency, "field 'tvFrequency'", TextView.class);
    target.tvPick = Utils.findRequiredViewAsType(source, ResourceIds.view_coupon_tv_pick, "field 'tvPick'", TextView.class);
    target.ivNotAvailableTag = Utils.findRequiredViewAsType(source, ResourceIds.view_coupon_iv_not_available_tag, "field 'ivNotAvailableTag'", ImageView.class);
    target.tvExchangeName = Utils.findRequiredViewAsType(source, ResourceIds.view_coupon_tv_exchange_name, "field 'tvExchangeName'", TextView.class);
    target.llPackage = Utils.findRequiredViewAsType(source, ResourceIds.view_coupon_ll_package, "field 'llPackage'", LinearLayout.class);
    target.tvPackageCouponNum = Utils.findRequiredViewAsType(source, ResourceIds.view_coupon_tv_package_coupon_num, "field 'tvPackageCouponNum'", TextView.class);
    // The holder only gives vRightBg background resources, so it is looked up as a plain View with
    // no class check.
    target.vRightBg = Utils.findRequiredView(source, ResourceIds.view_coupon_v_right_bg, "field 'vRightBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCenterAdapter.CouponVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the holder keeps no references to the card's views.
    target.tvTypeName = null;
    target.tvTypeSign = null;
    target.tvTypeDesc = null;
    target.clType = null;
    target.tvName = null;
    target.tvCondition = null;
    target.tvCircle = null;
    target.tvFrequency = null;
    target.tvPick = null;
    target.ivNotAvailableTag = null;
    target.tvExchangeName = null;
    target.llPackage = null;
    target.tvPackageCouponNum = null;
    target.vRightBg = null;
  }
}
