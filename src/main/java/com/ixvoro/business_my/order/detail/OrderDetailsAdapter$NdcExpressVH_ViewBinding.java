/*
 * Binds the express row's two views, a nested RecyclerView and a detail text, into NdcExpressVH.
 * The holder's constructor relies on both being present, because it sets a layout manager on rv
 * and a click listener on tvDetail immediately after binding. unbind clears both fields once; a
 * second call throws.
 */
package com.ixvoro.business_my.order.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderDetailsAdapter$NdcExpressVH_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.NdcExpressVH holder;

  @UiThread
  public OrderDetailsAdapter$NdcExpressVH_ViewBinding(OrderDetailsAdapter.NdcExpressVH holder, View source) {
    this.holder = holder;
    holder.rv = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_order_detail_ndc_express_rv, "field 'rv'", RecyclerView.class);
    holder.tvDetail = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_order_detail_ndc_express_tv_detail, "field 'tvDetail'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderDetailsAdapter.NdcExpressVH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.rv = null;
    holder.tvDetail = null;
  }
}
