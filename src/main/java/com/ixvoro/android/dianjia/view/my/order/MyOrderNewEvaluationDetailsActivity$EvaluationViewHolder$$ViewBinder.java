/*
 * Binds one evaluation row. The name text, star rating, star description text and label flow
 * layout are found inside the row's inflated view and stored on the EvaluationViewHolder. Here
 * source is that row view, not an activity, so ids are resolved within the single row. unbind
 * clears the four fields.
 */
package com.ixvoro.android.dianjia.view.my.order;

import com.ixvoro.android.number.R;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixvoro.android.dianjia.widget.FlowLayout;

public class MyOrderNewEvaluationDetailsActivity$EvaluationViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.order.MyOrderNewEvaluationDetailsActivity.EvaluationViewHolder> implements ViewBinder<T> {
  /**
   * Each row is bound on its own, so identical ids in sibling rows do not collide.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ratingDriverEvaluation, "field 'ratingDriverEvaluation'");
    target.ratingDriverEvaluation = finder.castView(view, R.id.ratingDriverEvaluation, "field 'ratingDriverEvaluation'");
    view = finder.findRequiredView(source, R.id.tvText, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tvText, "field 'tvText'");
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
