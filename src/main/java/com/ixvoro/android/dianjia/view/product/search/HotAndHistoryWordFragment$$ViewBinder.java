/*
 * Binds HotAndHistoryWordFragment's views from its inflated layout into the fragment's
 * package-private fields, and clears them again on unbind. bind looks up each id through the
 * Finder and casts the view to the field's type. unbind nulls the same nine fields, so the
 * fragment keeps no view references after its view is torn down.
 */
package com.ixvoro.android.dianjia.view.product.search;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class HotAndHistoryWordFragment$$ViewBinder<T extends HotAndHistoryWordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout, so every listed id must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'hotWordsLayout'");
    target.hotWordsLayout = finder.castView(view, R.id.flowlayout, "field 'hotWordsLayout'");
    view = finder.findRequiredView(source, R.id.clear_history_btn, "field 'clearHistoryBtn'");
    target.clearHistoryBtn = finder.castView(view, R.id.clear_history_btn, "field 'clearHistoryBtn'");
    view = finder.findRequiredView(source, R.id.history_layout, "field 'historyLayout'");
    target.historyLayout = finder.castView(view, R.id.history_layout, "field 'historyLayout'");
    view = finder.findRequiredView(source, R.id.hot_layout, "field 'hotLayout'");
    target.hotLayout = finder.castView(view, R.id.hot_layout, "field 'hotLayout'");
    view = finder.findRequiredView(source, R.id.hot_and_history_all_layout, "field 'Layout'");
    target.Layout = finder.castView(view, R.id.hot_and_history_all_layout, "field 'Layout'");
    view = finder.findRequiredView(source, R.id.history_linearLayout, "field 'historyLinearLayout'");
    target.historyLinearLayout = finder.castView(view, R.id.history_linearLayout, "field 'historyLinearLayout'");
    // shortLine and longLine are plain View fields, so no cast is needed.
    view = finder.findRequiredView(source, R.id.short_line, "field 'shortLine'");
    target.shortLine = view;
    view = finder.findRequiredView(source, R.id.long_line, "field 'longLine'");
    target.longLine = view;
    view = finder.findRequiredView(source, R.id.scrlllView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrlllView, "field 'mScrollView'");
  }

  @Override
  public void unbind(T target) {
    target.hotWordsLayout = null;
    target.clearHistoryBtn = null;
    target.historyLayout = null;
    target.hotLayout = null;
    target.Layout = null;
    target.historyLinearLayout = null;
    target.shortLine = null;
    target.longLine = null;
    target.mScrollView = null;
  }
}
