/*
 * Binds the activity's fifteen view fields to their views in the activity layout by view id, and
 * clears them on unbind. The activity relies on every one of these fields being set before
 * initView runs. After unbind, those fields are null again.
 */
package com.ixvoro.business_my.order.evaluation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. It is set to null by unbind, which is how a second unbind is detected.
   */
  private OrderEvaluationActivity target;

  /**
   * Each lookup fails if its id is absent from the layout or the view has another type. The quoted
   * field name appears in that error, so a renamed layout id shows up at bind time rather than as
   * a later null.
   */
  @UiThread
  public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_new_evaluation_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCode = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_new_evaluation_tv_code, "field 'tvCode'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_new_evaluation_tv_amount, "field 'tvAmount'", TextView.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_new_evaluation_ivFirst, "field 'ivFirst'", ImageView.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_new_evaluation_ivSecond, "field 'ivSecond'", ImageView.class);
    target.llSecond = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_new_evaluation_laySecond, "field 'llSecond'", LinearLayout.class);
    target.ivThird = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_new_evaluation_ivThird, "field 'ivThird'", ImageView.class);
    target.llThird = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_new_evaluation_layThird, "field 'llThird'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_new_evaluation_tvCount, "field 'tvCount'", TextView.class);
    // Container that buildEvaluationList clears and refills with one inflated row per advice type.
    target.llParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_new_evaluation_ll_parent, "field 'llParent'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_new_evaluation_et_comment, "field 'etComment'", EditText.class);
    target.tvTextCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_new_evaluation_tv_text_count, "field 'tvTextCount'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_new_evaluation_comment_layout, "field 'llComment'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_new_evaluation_sv_evaluation, "field 'scrollview'", ScrollView.class);
    // The submit button, whose selected state doubles as the "every row is rated" flag.
    target.tvSubmit = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_new_evaluation_tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views. Activity code that
    // touches them afterwards would fail.
    target.toolbar = null;
    target.tvCode = null;
    target.tvAmount = null;
    target.ivFirst = null;
    target.ivSecond = null;
    target.llSecond = null;
    target.ivThird = null;
    target.llThird = null;
    target.tvCount = null;
    target.llParent = null;
    target.etComment = null;
    target.tvTextCount = null;
    target.llComment = null;
    target.scrollview = null;
    target.tvSubmit = null;
  }
}
