/*
 * Wires the amount row's views into AmountVH. These are the actual-amount text, the single-pay and
 * mixed-pay blocks with their wallet and third-party titles and amounts, two divider views, the
 * final-amount row and the shortage row. Construction assigns every field from the row's root
 * view, and AmountVH.bind then reads them to show or hide each block. unbind nulls the same
 * thirteen fields and marks this binding as spent, so AmountVH.bind would meet null fields after
 * it.
 */
package com.ixvoro.business_my.order.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderDetailsAdapter$AmountVH_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.AmountVH holder;

  /**
   * The source view must contain all thirteen ids with the declared widget types. The first
   * missing or mistyped view aborts construction with an exception that names the field, and the
   * fields assigned before it stay set.
   */
  @UiThread
  public OrderDetailsAdapter$AmountVH_ViewBinding(OrderDetailsAdapter.AmountVH holder, View source) {
    this.holder = holder;
    holder.tvActualAmount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tv_actualAmount, "field 'tvActualAmount'", TextView.class);
    holder.llSinglePay = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_ll_single_pay, "field 'llSinglePay'", LinearLayout.class);
    holder.tvWalletTitle = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tv_wallet_title, "field 'tvWalletTitle'", TextView.class);
    holder.tvWalletAmount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tv_wallet_amount, "field 'tvWalletAmount'", TextView.class);
    holder.tvThirdPayTitle = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tv_third_pay_title, "field 'tvThirdPayTitle'", TextView.class);
    holder.tvThirdAmount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tv_third_amount, "field 'tvThirdAmount'", TextView.class);
    holder.llMixPay = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_ll_mix_pay, "field 'llMixPay'", LinearLayout.class);
    // vMixPay and vSinglePay are looked up with findRequiredView, without a type check, because
    // the holder declares them as plain View and only toggles their visibility.
    holder.vMixPay = Utils.findRequiredView(source, BusinessMyViewIds.activity_my_order_detail_v_mix_pay, "field 'vMixPay'");
    holder.vSinglePay = Utils.findRequiredView(source, BusinessMyViewIds.activity_my_order_detail_v_single_pay, "field 'vSinglePay'");
    holder.tvFinalAmount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tv_finalAmount, "field 'tvFinalAmount'", TextView.class);
    holder.llAmount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_finalAmount_lay, "field 'llAmount'", LinearLayout.class);
    holder.llShortageParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_order_detail_amount_item_ll_shortage_parent, "field 'llShortageParent'", LinearLayout.class);
    holder.mTvShortage = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_order_detail_amount_item_tv_shortage, "field 'mTvShortage'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Single-use guard: the first call nulls this.holder before clearing the fields, so a repeated
    // unbind throws IllegalStateException instead of silently clearing again.
    OrderDetailsAdapter.AmountVH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.tvActualAmount = null;
    holder.llSinglePay = null;
    holder.tvWalletTitle = null;
    holder.tvWalletAmount = null;
    holder.tvThirdPayTitle = null;
    holder.tvThirdAmount = null;
    holder.llMixPay = null;
    holder.vMixPay = null;
    holder.vSinglePay = null;
    holder.tvFinalAmount = null;
    holder.llAmount = null;
    holder.llShortageParent = null;
    holder.mTvShortage = null;
  }
}
