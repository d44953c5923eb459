/*
 * Binds the order-info row of OrderReturnDetailAdapter.NormalInfoVH: four text views and a copy
 * button. The constructor runs when ButterKnife.bind is called from the holder's constructor, and
 * unbind reverses it a single time.
 */
package com.ixvoro.business_my.order.returns.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderReturnDetailAdapter$NormalInfoVH_ViewBinding implements Unbinder {
  private OrderReturnDetailAdapter.NormalInfoVH target;

  @UiThread
  public OrderReturnDetailAdapter$NormalInfoVH_ViewBinding(OrderReturnDetailAdapter.NormalInfoVH target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException with the quoted field name if the id is
    // absent or the view has the wrong class.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvOriginalOrderCode = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_tv_original_order_code, "field 'tvOriginalOrderCode'", TextView.class);
    target.mTvRefundChannel = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_tv_refund_channel, "field 'mTvRefundChannel'", TextView.class);
    // The copy control must be a Button, not just a TextView, or this lookup fails.
    target.btnCopyCode = Utils.findRequiredViewAsType(source, BusinessMyViewIds.btn_copy_code, "field 'btnCopyCode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnDetailAdapter.NormalInfoVH target = this.target;
    // Throws on a repeated unbind because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvCreateTime = null;
    target.tvOriginalOrderCode = null;
    target.mTvRefundChannel = null;
    target.btnCopyCode = null;
  }
}
