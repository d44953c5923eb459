/*
 * Wires the detail screen's toolbar, month label, order list and pull-to-refresh layout to its
 * fields, and routes clicks on one view to its onClick. bind fails with the quoted name when an id
 * is missing. The click view is kept in no field, so unbind only nulls the four fields.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExBusinessDetailActivity$$ViewBinder<T extends ExBusinessDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
    view = finder.findRequiredView(source, R.id.rv_order_detail, "field 'mRvOrderDetail'");
    target.mRvOrderDetail = finder.castView(view, R.id.rv_order_detail, "field 'mRvOrderDetail'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ex_business_detail_activity_on_click, "method 'onClick'");
    // The debouncing listener ignores a click that comes right after another, so one tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.mTvMonth = null;
    target.mRvOrderDetail = null;
    target.refreshLayout = null;
  }
}
