/*
 * Looks up each view the activity needs by resource id in the given source, casts it to the
 * field's declared type and stores it on the target. findRequiredView fails with the quoted
 * description when an id is absent, so the layout must contain all of these views. The comment
 * field and the submit button also get a click listener that forwards to the activity's onClick.
 * unbind clears the same fields again.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

/**
 * Fills the fields of a MyOrderNewEvaluationActivity from its content view; call bind before any
 * field is read.
 */
public class MyOrderNewEvaluationActivity$$ViewBinder<T extends MyOrderNewEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two calls: a required lookup, then a cast to the field's type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.iv_first, "field 'ivFirst'");
    target.ivFirst = finder.castView(view, R.id.iv_first, "field 'ivFirst'");
    view = finder.findRequiredView(source, R.id.laySecond, "field 'laySecond'");
    target.laySecond = finder.castView(view, R.id.laySecond, "field 'laySecond'");
    view = finder.findRequiredView(source, R.id.iv_second, "field 'ivSecond'");
    target.ivSecond = finder.castView(view, R.id.iv_second, "field 'ivSecond'");
    view = finder.findRequiredView(source, R.id.layThird, "field 'layThird'");
    target.layThird = finder.castView(view, R.id.layThird, "field 'layThird'");
    view = finder.findRequiredView(source, R.id.iv_third, "field 'ivThird'");
    target.ivThird = finder.castView(view, R.id.iv_third, "field 'ivThird'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // The comment field is bound under the id ivomment, and the same view also gets the activity's
    // click handler, so its description names both the field and the method.
    view = finder.findRequiredView(source, R.id.ivomment, "field 'etComment' and method 'onClick'");
    target.etComment = finder.castView(view, R.id.ivomment, "field 'etComment'");
    // A DebouncingOnClickListener collapses rapid repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text_count, "field 'tvTextCount'");
    target.tvTextCount = finder.castView(view, R.id.tv_text_count, "field 'tvTextCount'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // A second listener of the same kind on the submit button guards against double submission
    // from a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sv_evaluation, "field 'svEvaluation'");
    target.svEvaluation = finder.castView(view, R.id.sv_evaluation, "field 'svEvaluation'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
  }

  /**
   * Nulls exactly the fourteen fields set in bind, so the target stops referencing the views. The
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvCode = null;
    target.tvAmount = null;
    target.ivFirst = null;
    target.laySecond = null;
    target.ivSecond = null;
    target.layThird = null;
    target.ivThird = null;
    target.tvCount = null;
    target.etComment = null;
    target.tvTextCount = null;
    target.tvSubmit = null;
    target.svEvaluation = null;
    target.llParent = null;
  }
}
