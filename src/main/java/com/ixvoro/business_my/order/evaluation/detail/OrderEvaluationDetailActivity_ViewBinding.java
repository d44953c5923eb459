/*
 * Binds the toolbar, the row container, the comment text and the comment block of
 * OrderEvaluationDetailActivity into its fields, and clears them on unbind. Each lookup by id
 * throws, naming the quoted field, if the view is missing or has the wrong type.
 */
package com.ixvoro.business_my.order.evaluation.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderEvaluationDetailActivity_ViewBinding implements Unbinder {
  private OrderEvaluationDetailActivity target;

  @UiThread
  public OrderEvaluationDetailActivity_ViewBinding(OrderEvaluationDetailActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_new_evaluation_detail_toolbar, "field 'toolbar'", Toolbar.class);
    target.llParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_new_evaluation_details_ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_new_evaluation_details_tv_describe, "field 'tvDescribe'", TextView.class);
    target.llEvaluation = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_new_evaluation_details_ll_evaluation, "field 'llEvaluation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluationDetailActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of running twice;
    // after unbind, the activity's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llParent = null;
    target.tvDescribe = null;
    target.llEvaluation = null;
  }
}
