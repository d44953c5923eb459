/*
 * Binds the reason row of OrderReturnDetailAdapter.ReasonVH: the reason texts, their panels and a
 * picture view from the msgbus module. It runs when the holder calls ButterKnife.bind, and unbind
 * clears the fields once.
 */
package com.ixvoro.business_my.order.returns.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.msgbus.business.picture.TakePictureView;

public class OrderReturnDetailAdapter$ReasonVH_ViewBinding implements Unbinder {
  private OrderReturnDetailAdapter.ReasonVH target;

  @UiThread
  public OrderReturnDetailAdapter$ReasonVH_ViewBinding(OrderReturnDetailAdapter.ReasonVH target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if an id is absent or the view found has the
    // wrong class.
    target.tvReason = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_tv_reason, "field 'tvReason'", TextView.class);
    target.tvDetailMsg = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_tv_detail_msg, "field 'tvDetailMsg'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_reason_detail_layout, "field 'llReason'", LinearLayout.class);
    // The view under this id must be a TakePictureView, or the lookup fails.
    target.tpv = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_order_return_detail_tpv, "field 'tpv'", TakePictureView.class);
    target.llPic = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_order_return_detail_ll_pic, "field 'llPic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnDetailAdapter.ReasonVH target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.tvDetailMsg = null;
    target.llReason = null;
    target.tpv = null;
    target.llPic = null;
  }
}
