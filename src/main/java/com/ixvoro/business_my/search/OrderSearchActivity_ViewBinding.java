/*
 * Assigns the search activity's nine bound view fields from the source view by id, and unbind
 * clears them. Each lookup goes through findRequiredViewAsType, which fails when a view is missing
 * or has another type. That means the layout must contain every one of these ids, including the
 * scroll view and list.
 */
package com.ixvoro.business_my.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.toolbox.search.DianjiaScrollView;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target, View source) {
    // The target is stored so unbind can later clear the same instance's fields.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_text_search_toolbar, "field 'toolbar'", Toolbar.class);
    target.etInput = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_text_search_et_input, "field 'etInput'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_text_search_iv_clear, "field 'ivClear'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_text_search_tv_search, "field 'tvSearch'", TextView.class);
    target.dSv = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_text_search_dsv, "field 'dSv'", DianjiaScrollView.class);
    target.rv = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_text_search_rv, "field 'rv'", RecyclerView.class);
    target.llHistoryLabel = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_text_search_ll_history_label, "field 'llHistoryLabel'", LinearLayout.class);
    target.llHistorys = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_text_search_ll_history, "field 'llHistorys'", LinearLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_text_search_tv_clear, "field 'tvClear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchActivity target = this.target;
    // Calling unbind twice throws, since target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views once unbinding is done.
    target.toolbar = null;
    target.etInput = null;
    target.ivClear = null;
    target.tvSearch = null;
    target.dSv = null;
    target.rv = null;
    target.llHistoryLabel = null;
    target.llHistorys = null;
    target.tvClear = null;
  }
}
