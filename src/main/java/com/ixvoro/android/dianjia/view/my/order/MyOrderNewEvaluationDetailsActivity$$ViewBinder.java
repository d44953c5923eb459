/*
 * Binds the new evaluation-details screen: its toolbar, the container that receives one row per
 * evaluation entry, and the comment section with its text view. Each lookup fails with the quoted
 * field name if the id is absent or the view has a different type.
 */
package com.ixvoro.android.dianjia.view.my.order;

import com.ixvoro.android.number.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyOrderNewEvaluationDetailsActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.order.MyOrderNewEvaluationDetailsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.llParent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.llEvaluation, "field 'llEvaluation'");
    target.llEvaluation = finder.castView(view, R.id.llEvaluation, "field 'llEvaluation'");
    view = finder.findRequiredView(source, R.id.tvDescribe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tvDescribe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Clears the same four fields that bind set, so the activity stops referencing views from its
   * layout.
   */
  @Override public void unbind(T target) {
    target.llParent = null;
    target.llEvaluation = null;
    target.tvDescribe = null;
    target.toolbar = null;
  }
}
