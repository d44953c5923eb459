/*
 * Binds the state row's views for FilterAdapter.RecordStateViewHolder: bind finds the state label,
 * the anchor image and the divider in the source view and stores them in the holder's fields, and
 * unbind sets those three fields back to null.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class FilterAdapter$RecordStateViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.wallet.FilterAdapter.RecordStateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_recordstate, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_recordstate, "field 'tvState'");
    // The anchor and divider use ids prefixed for this adapter, not the category row's plain ids,
    // so item_record_state must define these exact ids.
    view = finder.findRequiredView(source, R.id.record_filter_adapter_iv_anchor, "field 'ivAnchor'");
    target.ivAnchor = finder.castView(view, R.id.record_filter_adapter_iv_anchor, "field 'ivAnchor'");
    view = finder.findRequiredView(source, R.id.record_filter_adapter_divider, "field 'divider'");
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    target.tvState = null;
    target.ivAnchor = null;
    target.divider = null;
  }
}
