package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixvoro.android.dianjia.widget.FlowLayout;

/**
 * Binds one row. Lookups run against the inflated item view passed as source, so the same ids in
 * different rows resolve to that row's own widgets.
 */
public class MyOrderNewEvaluationDetailsActivity$EvaluationViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.order.MyOrderNewEvaluationDetailsActivity.EvaluationViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each id given to castView must match the one just looked up. A missing view makes bind fail.
    view = finder.findRequiredView(source, 2131233063, "field 'tvName'");
    target.tvName = finder.castView(view, 2131233063, "field 'tvName'");
    view = finder.findRequiredView(source, 2131233064, "field 'ratingDriverEvaluation'");
    target.ratingDriverEvaluation = finder.castView(view, 2131233064, "field 'ratingDriverEvaluation'");
    view = finder.findRequiredView(source, 2131233065, "field 'tvText'");
    target.tvText = finder.castView(view, 2131233065, "field 'tvText'");
    view = finder.findRequiredView(source, 2131233062, "field 'flowlayout'");
    target.flowlayout = finder.castView(view, 2131233062, "field 'flowlayout'");
  }

  /**
   * Clears the fields of this one row only.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.ratingDriverEvaluation = null;
    target.tvText = null;
    target.flowlayout = null;
  }
}
