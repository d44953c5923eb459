/*
 * Connects one history-word row to its view: the constructor fills the row's `tvWord` field from
 * the inflated row layout, and `unbind` clears that field again.
 */
package com.ixvoro.business_category.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_category.BusinessCategoryIds;

public class TextSearchActivity$HistoryWordVH_ViewBinding implements Unbinder {
  private TextSearchActivity.HistoryWordVH target;

  @UiThread
  public TextSearchActivity$HistoryWordVH_ViewBinding(TextSearchActivity.HistoryWordVH target, View source) {
    this.target = target;

    target.tvWord = Utils.findRequiredViewAsType(source, BusinessCategoryIds.view_search_history_word_tv_word, "field 'tvWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextSearchActivity.HistoryWordVH target = this.target;
    // Only one `unbind` per binding is allowed: the first call clears `target`, so a second call
    // fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWord = null;
  }
}
