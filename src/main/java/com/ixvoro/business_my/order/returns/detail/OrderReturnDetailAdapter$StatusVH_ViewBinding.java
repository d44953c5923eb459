/*
 * Binds the status row of OrderReturnDetailAdapter.StatusVH: the nested step RecyclerView, five
 * toggled panels and two status texts. The constructor runs when the holder calls
 * ButterKnife.bind. unbind nulls all eight fields once.
 */
package com.ixvoro.business_my.order.returns.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderReturnDetailAdapter$StatusVH_ViewBinding implements Unbinder {
  /**
   * Held only for unbind; it becomes null after the first call.
   */
  private OrderReturnDetailAdapter.StatusVH target;

  @UiThread
  public OrderReturnDetailAdapter$StatusVH_ViewBinding(OrderReturnDetailAdapter.StatusVH target,
      View source) {
    this.target = target;

    // rvStatus must be an androidx RecyclerView, because the holder sets a layout manager and an
    // adapter on it right after binding.
    target.rvStatus = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_rv_status, "field 'rvStatus'", RecyclerView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_status_layout, "field 'llStatus'", LinearLayout.class);
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has the wrong class.
    target.llClose = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_close_layout, "field 'llClose'", LinearLayout.class);
    target.llStatusDetail = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_status_detail_layout, "field 'llStatusDetail'", LinearLayout.class);
    target.llStatusFailed = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_status_failed_layout, "field 'llStatusFailed'", LinearLayout.class);
    target.mLlReturnParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_ll_return_parent, "field 'mLlReturnParent'", LinearLayout.class);
    target.mTvReturnStatus = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_tv_return_status, "field 'mTvReturnStatus'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnDetailAdapter.StatusVH target = this.target;
    // A second unbind fails here because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStatus = null;
    target.llStatus = null;
    target.llClose = null;
    target.llStatusDetail = null;
    target.llStatusFailed = null;
    target.mLlReturnParent = null;
    target.mTvReturnStatus = null;
    target.mTvHint = null;
  }
}
