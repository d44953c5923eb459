/*
 * Binds the fragment's RecyclerView and PullToRefreshLayout from the inflated layout by id. unbind
 * clears both fields, so the fragment holds no view references after unbinding.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class UsedBenefitFragment$$ViewBinder<T extends UsedBenefitFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, if the id is not in the layout. castView throws
    // if the view has a different type.
    view = finder.findRequiredView(source, R.id.rv_used_benefit, "field 'rvUsedBenefit'");
    target.rvUsedBenefit = finder.castView(view, R.id.rv_used_benefit, "field 'rvUsedBenefit'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.pull_to_refresh, "field 'pullToRefresh'");
  }

  @Override public void unbind(T target) {
    target.rvUsedBenefit = null;
    target.pullToRefresh = null;
  }
}
