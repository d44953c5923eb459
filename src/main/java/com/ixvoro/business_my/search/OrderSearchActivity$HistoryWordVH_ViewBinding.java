/*
 * Binds the history row's word TextView from the inflated row view and nulls it on unbind. Binding
 * fails when the id is missing or is not a TextView, and a second unbind throws because target is
 * cleared first.
 */
package com.ixvoro.business_my.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderSearchActivity$HistoryWordVH_ViewBinding implements Unbinder {
  private OrderSearchActivity.HistoryWordVH target;

  @UiThread
  public OrderSearchActivity$HistoryWordVH_ViewBinding(OrderSearchActivity.HistoryWordVH target,
      View source) {
    this.target = target;

    target.tvWord = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_search_history_word_tv_word, "field 'tvWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchActivity.HistoryWordVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWord = null;
  }
}
