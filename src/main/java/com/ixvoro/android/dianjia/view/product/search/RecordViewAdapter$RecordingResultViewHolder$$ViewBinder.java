/*
 * Binds the result row's text view: bind finds the required tv_result view and casts it into
 * tvResult, and unbind nulls the field so the holder keeps no reference to the row's view.
 */
package com.ixvoro.android.dianjia.view.product.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class RecordViewAdapter$RecordingResultViewHolder$$ViewBinder<T extends RecordViewAdapter.RecordingResultViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
  }

  @Override public void unbind(T target) {
    target.tvResult = null;
  }
}
