/*
 * Binds the four views of one rating row (name text, rating bar, description text and label flow
 * layout) from the row's inflated view onto its view holder. unbind nulls the same four fields.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class MyOrderNewEvaluationActivity$EvaluationViewHolder$$ViewBinder<T extends MyOrderNewEvaluationActivity.EvaluationViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Here source is the row view that the holder inflated, not the activity. Each lookup is
   * required, so the row layout must define all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rating_driver_evaluation, "field 'ratingDriverEvaluation'");
    target.ratingDriverEvaluation = finder.castView(view, R.id.rating_driver_evaluation, "field 'ratingDriverEvaluation'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'flowlayout'");
    target.flowlayout = finder.castView(view, R.id.flowlayout, "field 'flowlayout'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.ratingDriverEvaluation = null;
    target.tvText = null;
    target.flowlayout = null;
  }
}
