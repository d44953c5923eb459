/*
 * Connects OverdueBenefitFragment's list and pull-to-refresh fields to views in its inflated
 * layout through ButterKnife, and clears both fields again on unbind.
 */
package com.ixvoro.android.dianjia.view.my.message;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class OverdueBenefitFragment$$ViewBinder<T extends OverdueBenefitFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout, and castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rv_overdueBenefit, "field 'rvOverdueBenefit'");
    target.rvOverdueBenefit = finder.castView(view, R.id.rv_overdueBenefit, "field 'rvOverdueBenefit'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.pull_to_refresh, "field 'pullToRefresh'");
  }

  @Override public void unbind(T target) {
    target.rvOverdueBenefit = null;
    target.pullToRefresh = null;
  }
}
