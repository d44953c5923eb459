/*
 * Binds the activity's seven view fields by id from a root view, and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which fails if a view is missing or
 * has the wrong type. unbind nulls those fields and the stored activity, so a second unbind throws
 * IllegalStateException.
 */
package com.ixvoro.business_my.order.returns.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderReturnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there detects a repeated call.
   */
  private OrderReturnDetailActivity activity;

  @UiThread
  public OrderReturnDetailActivity_ViewBinding(OrderReturnDetailActivity activity, View source) {
    this.activity = activity;

    activity.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_toolbar, "field 'toolbar'", Toolbar.class);
    activity.recyclerview = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_return_detail_recyclerview, "field 'recyclerview'", RecyclerView.class);
    activity.tvReturnItem = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_tv_return_item, "field 'tvReturnItem'", TextView.class);
    activity.tvAmount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_tv_amount, "field 'tvAmount'", TextView.class);
    activity.llAmount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_amount_layout, "field 'llAmount'", LinearLayout.class);
    activity.tvReturnCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_tv_return_count, "field 'tvReturnCount'", TextView.class);
    activity.tvModifyReason = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_tv_modify_reason, "field 'tvModifyReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnDetailActivity target = activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    // Nulling the fields drops the activity's references to these views after unbinding.
    target.toolbar = null;
    target.recyclerview = null;
    target.tvReturnItem = null;
    target.tvAmount = null;
    target.llAmount = null;
    target.tvReturnCount = null;
    target.tvModifyReason = null;
  }
}
