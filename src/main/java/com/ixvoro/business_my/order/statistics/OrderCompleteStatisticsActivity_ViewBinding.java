/*
 * Assigns the statistics screen's toolbar and ListView from its root view and clears both on
 * unbind, which throws if it runs a second time.
 */
package com.ixvoro.business_my.order.statistics;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderCompleteStatisticsActivity_ViewBinding implements Unbinder {
  private OrderCompleteStatisticsActivity target;

  @UiThread
  public OrderCompleteStatisticsActivity_ViewBinding(OrderCompleteStatisticsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view's class differs, and names
    // the field in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_complete_statistics_toolbar, "field 'toolbar'", Toolbar.class);
    target.listview = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_complete_statistics_listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCompleteStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so the check above catches any repeat call.
    this.target = null;

    target.toolbar = null;
    target.listview = null;
  }
}
