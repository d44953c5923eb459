/*
 * Binds the layout and text views of one history-word row into a HistoryHolder, and nulls both
 * fields on unbind.
 */
package com.ixvoro.android.dianjia.view.product.search;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class HotAndHistoryWordFragment$HistoryHolder$$ViewBinder<T extends HotAndHistoryWordFragment.HistoryHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required, so a row layout missing either one makes bind fail with the quoted
    // field name.
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  @Override
  public void unbind(T target) {
    target.layout = null;
    target.text = null;
  }
}
