/*
 * Binds the four views of one evaluation row to the holder's fields by view id, and clears them
 * again on unbind. The constructor must run before the holder touches any of these fields, and
 * unbind may run only once per binding.
 */
package com.ixvoro.business_my.order.evaluation;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.order.widget.FlowLayout;

public class OrderEvaluationActivity$EvaluationViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, which is how a second unbind is detected.
   */
  private OrderEvaluationActivity.EvaluationViewHolder target;

  @UiThread
  public OrderEvaluationActivity$EvaluationViewHolder_ViewBinding(
      OrderEvaluationActivity.EvaluationViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the row layout or the view has
    // another type. The quoted text names the field in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_evalutaion_name, "field 'tvName'", TextView.class);
    target.ratingDriverEvaluation = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_evalutaion_rating_driver_evaluation, "field 'ratingDriverEvaluation'", RatingBar.class);
    target.tvText = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_evalutaion_text, "field 'tvText'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_evalutaion_flowlayout, "field 'flowlayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluationActivity.EvaluationViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ratingDriverEvaluation = null;
    target.tvText = null;
    target.flowlayout = null;
  }
}
