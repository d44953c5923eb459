/*
 * Assigns a statistics row's date, count and price TextViews into its ViewHolder and clears them
 * on unbind; the held target is what makes a second unbind throw.
 */
package com.ixvoro.business_my.order.statistics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderCompleteStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderCompleteStatisticsAdapter.ViewHolder target;

  @UiThread
  public OrderCompleteStatisticsAdapter$ViewHolder_ViewBinding(
      OrderCompleteStatisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_complete_statistics_list_item_date, "field 'tvDate'", TextView.class);
    // tvNumber pairs with the _num id and tvPrice with the _price id, in a different order from
    // the ViewHolder's declarations; since each assignment stands alone, the order has no effect.
    target.tvNumber = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_complete_statistics_list_item_num, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_complete_statistics_list_item_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCompleteStatisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvNumber = null;
    target.tvPrice = null;
  }
}
