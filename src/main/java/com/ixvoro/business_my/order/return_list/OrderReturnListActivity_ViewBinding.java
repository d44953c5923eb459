/*
 * Fills the activity's four view fields by looking up each id in the given root view, and clears
 * them again on unbind. The target is held only until the first unbind, so a second call throws
 * instead of clearing twice.
 */
package com.ixvoro.business_my.order.return_list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

public class OrderReturnListActivity_ViewBinding implements Unbinder {
  private OrderReturnListActivity target;

  @UiThread
  public OrderReturnListActivity_ViewBinding(OrderReturnListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, with the field
    // name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvOrderCode = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_return_list_tv_order_code, "field 'mTvOrderCode'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, BusinessMyViewIds.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes the check above trip on any later unbind.
    this.target = null;

    target.toolbar = null;
    target.mTvOrderCode = null;
    target.mRecyclerView = null;
    target.swipeToLoadLayout = null;
  }
}
