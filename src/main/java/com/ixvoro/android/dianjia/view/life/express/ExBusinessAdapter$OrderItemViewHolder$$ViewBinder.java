/*
 * Binds the six text views of one statistics row to the holder's fields, and clears them again in
 * unbind. bind looks up each id in the given source view with findRequiredView, which fails when
 * the inflated row layout lacks that id, and then casts the view to the field's type.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class ExBusinessAdapter$OrderItemViewHolder$$ViewBinder<T extends ExBusinessAdapter.OrderItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and is used only in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.ex_business_adapter_tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.ex_business_adapter_tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.ex_business_adapter_tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.ex_business_adapter_tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_has_count, "field 'tvHasCount'");
    target.tvHasCount = finder.castView(view, R.id.tv_has_count, "field 'tvHasCount'");
    view = finder.findRequiredView(source, R.id.tv_refuse_count, "field 'tvRefuseCount'");
    target.tvRefuseCount = finder.castView(view, R.id.tv_refuse_count, "field 'tvRefuseCount'");
    view = finder.findRequiredView(source, R.id.tv_waiting_count, "field 'tvWaitingCount'");
    target.tvWaitingCount = finder.castView(view, R.id.tv_waiting_count, "field 'tvWaitingCount'");
    view = finder.findRequiredView(source, R.id.tv_block_count, "field 'tvBlockCount'");
    target.tvBlockCount = finder.castView(view, R.id.tv_block_count, "field 'tvBlockCount'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is reset here, so a new binding added to bind needs a matching
    // line.
    target.tvDate = null;
    target.tvCount = null;
    target.tvHasCount = null;
    target.tvRefuseCount = null;
    target.tvWaitingCount = null;
    target.tvBlockCount = null;
  }
}
