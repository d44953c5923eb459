/*
 * Connects the coupon row holder's view fields to the views in an inflated coupon cell, and later
 * clears them. The constructor is run by ButterKnife.bind from the holder's constructor. It looks
 * up each view under the root by resource id and stores it directly in the holder's
 * package-visible fields. unbind drops both the holder reference and every field, so a finished
 * row no longer holds its views. Construction must come before unbind, and unbind may run only
 * once.
 */
package com.ixvoro.business_cart.ui.confirm;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartBenefitChooseAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and nulled by unbind, which is how a
   * second unbind is detected.
   */
  private CartBenefitChooseAdapter.CouponViewHolder target;

  @UiThread
  public CartBenefitChooseAdapter$CouponViewHolder_ViewBinding(
      CartBenefitChooseAdapter.CouponViewHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException, quoting the field string,
    // when the id is absent under source or the view is not of the given class. A layout missing
    // any of these views therefore fails when the holder is created rather than at first use.
    target.tvAmount = Utils.findRequiredViewAsType(source, ResourceIds.my_coupon_cell_item_tv_amount, "field 'tvAmount'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, ResourceIds.my_coupon_cell_item_tv_unit, "field 'tvUnit'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, ResourceIds.my_coupon_cell_item_tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, ResourceIds.my_coupon_cell_item_tv_use, "field 'tvUse'", TextView.class);
    target.llLeftParent = Utils.findRequiredViewAsType(source, ResourceIds.my_coupon_cell_item_ll_left_parent, "field 'llLeftParent'", LinearLayout.class);
    target.tvRule = Utils.findRequiredViewAsType(source, ResourceIds.my_coupon_cell_item_tv_rule, "field 'tvRule'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, ResourceIds.my_coupon_cell_item_tv_condition, "field 'tvCondition'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, ResourceIds.my_coupon_cell_item_tv_time, "field 'tvTime'", TextView.class);
    target.tvArrowFlag = Utils.findRequiredViewAsType(source, ResourceIds.my_coupon_cell_item_tv_arrow_flag, "field 'tvArrowFlag'", TextView.class);
    target.rlSeeDetail = Utils.findRequiredViewAsType(source, ResourceIds.my_coupon_cell_item_rl_see_detail, "field 'rlSeeDetail'", RelativeLayout.class);
    target.ivOutOfStock = Utils.findRequiredViewAsType(source, ResourceIds.my_coupon_cell_item_iv_out_of_stock, "field 'ivOutOfStock'", ImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, ResourceIds.my_coupon_cell_item_iv_status, "field 'ivStatus'", ImageView.class);
    target.llCouponParent = Utils.findRequiredViewAsType(source, ResourceIds.my_coupon_cell_item_ll_coupon_parent, "field 'llCouponParent'", LinearLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, ResourceIds.my_coupon_cell_item_tv_detail, "field 'tvDetail'", TextView.class);
    target.tvTimeDetail = Utils.findRequiredViewAsType(source, ResourceIds.my_coupon_cell_item_tv_time_detail, "field 'tvTimeDetail'", TextView.class);
    target.llRuleDetailParent = Utils.findRequiredViewAsType(source, ResourceIds.my_coupon_cell_item_ll_rule_detail_parent, "field 'llRuleDetailParent'", LinearLayout.class);
    // These three views are only shown or hidden, so they are looked up as plain View with no type
    // check.
    target.lastView = Utils.findRequiredView(source, ResourceIds.my_coupon_cell_item_last_view, "field 'lastView'");
    target.bottomView = Utils.findRequiredView(source, ResourceIds.my_coupon_cell_itemview_bottom, "field 'bottomView'");
    target.topView = Utils.findRequiredView(source, ResourceIds.my_coupon_cell_item_v_top, "field 'topView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CartBenefitChooseAdapter.CouponViewHolder target = this.target;
    // Clearing this.target before the fields means any later call fails this check and throws,
    // instead of nulling an already emptied holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder's view fields are null, so calling its bind would
    // dereference null.
    target.tvAmount = null;
    target.tvUnit = null;
    target.tvCouponName = null;
    target.tvUse = null;
    target.llLeftParent = null;
    target.tvRule = null;
    target.tvCondition = null;
    target.tvTime = null;
    target.tvArrowFlag = null;
    target.rlSeeDetail = null;
    target.ivOutOfStock = null;
    target.ivStatus = null;
    target.llCouponParent = null;
    target.tvDetail = null;
    target.tvTimeDetail = null;
    target.llRuleDetailParent = null;
    target.lastView = null;
    target.bottomView = null;
    target.topView = null;
  }
}
