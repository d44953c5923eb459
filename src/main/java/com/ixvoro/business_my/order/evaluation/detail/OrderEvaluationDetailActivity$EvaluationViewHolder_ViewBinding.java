/*
 * Binds the four child views of one evaluation row into an EvaluationViewHolder's fields and
 * clears them again on unbind. The constructor looks up each view by id under the given root and
 * stops with an exception if one is absent or has the wrong type. unbind may run only once per
 * binding.
 */
package com.ixvoro.business_my.order.evaluation.detail;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.order.widget.FlowLayout;

public class OrderEvaluationDetailActivity$EvaluationViewHolder_ViewBinding implements Unbinder {
  private OrderEvaluationDetailActivity.EvaluationViewHolder target;

  @UiThread
  public OrderEvaluationDetailActivity$EvaluationViewHolder_ViewBinding(
      OrderEvaluationDetailActivity.EvaluationViewHolder target, View source) {
    this.target = target;

    // Each quoted description names the field in the exception message if that lookup fails.
    target.tvName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_evalutaion_name, "field 'tvName'", TextView.class);
    target.ratingDriverEvaluation = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_evalutaion_rating_driver_evaluation, "field 'ratingDriverEvaluation'", RatingBar.class);
    target.tvText = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_evalutaion_text, "field 'tvText'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_evalutaion_flowlayout, "field 'flowlayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluationDetailActivity.EvaluationViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call finds it null and throws,
    // so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ratingDriverEvaluation = null;
    target.tvText = null;
    target.flowlayout = null;
  }
}
