/*
 * Connects the search activity's fields to its layout. The constructor looks up each view by id in
 * `source` and assigns it with a type check. `unbind` clears all eleven fields. The two steps
 * share `target`, which is null once unbound.
 */
package com.ixvoro.business_category.search;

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

import com.ixvoro.business_category.BusinessCategoryIds;
import com.ixvoro.toolbox.search.DianjiaScrollView;
import com.ixvoro.toolbox.search.FlowLayout;

public class TextSearchActivity_ViewBinding implements Unbinder {
  private TextSearchActivity target;

  @UiThread
  public TextSearchActivity_ViewBinding(TextSearchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, BusinessCategoryIds.activity_text_search_toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
    target.etInput = Utils.findRequiredViewAsType(source, BusinessCategoryIds.activity_text_search_et_input, "field 'etInput'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, BusinessCategoryIds.activity_text_search_iv_clear, "field 'ivClear'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, BusinessCategoryIds.activity_text_search_tv_search, "field 'tvSearch'", TextView.class);
    target.dSv = Utils.findRequiredViewAsType(source, BusinessCategoryIds.activity_text_search_dsv, "field 'dSv'", DianjiaScrollView.class);
    target.rv = Utils.findRequiredViewAsType(source, BusinessCategoryIds.activity_text_search_rv, "field 'rv'", RecyclerView.class);
    target.llHistoryLabel = Utils.findRequiredViewAsType(source, BusinessCategoryIds.activity_text_search_ll_history_label, "field 'llHistoryLabel'", LinearLayout.class);
    target.llHistorys = Utils.findRequiredViewAsType(source, BusinessCategoryIds.activity_text_search_ll_history, "field 'llHistorys'", LinearLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, BusinessCategoryIds.activity_text_search_tv_clear, "field 'tvClear'", TextView.class);
    target.llHotLabel = Utils.findRequiredViewAsType(source, BusinessCategoryIds.activity_text_search_ll_hot, "field 'llHotLabel'", LinearLayout.class);
    target.flHots = Utils.findRequiredViewAsType(source, BusinessCategoryIds.activity_text_search_fl, "field 'flHots'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextSearchActivity target = this.target;
    // Unbinding twice is an error. The check comes before any field is cleared, so a repeated call
    // leaves the activity untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etInput = null;
    target.ivClear = null;
    target.tvSearch = null;
    target.dSv = null;
    target.rv = null;
    target.llHistoryLabel = null;
    target.llHistorys = null;
    target.tvClear = null;
    target.llHotLabel = null;
    target.flHots = null;
  }
}
