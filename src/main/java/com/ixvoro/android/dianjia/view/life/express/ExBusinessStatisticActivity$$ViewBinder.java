/*
 * Connects the statistics screen's toolbar, month label and order list to its fields, and sends
 * clicks on one view to its onClick. bind fails with the quoted name when an id is missing from
 * the layout. The clicked view is kept in no field, so unbind clears just the three fields.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExBusinessStatisticActivity$$ViewBinder<T extends ExBusinessStatisticActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ex_business_statistic_activity_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ex_business_statistic_activity_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ex_business_statistic_activity_tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.ex_business_statistic_activity_tv_month, "field 'mTvMonth'");
    view = finder.findRequiredView(source, R.id.rv_orders, "field 'mRvOrders'");
    target.mRvOrders = finder.castView(view, R.id.rv_orders, "field 'mRvOrders'");
    view = finder.findRequiredView(source, R.id.ex_business_statistic_activity_on_click, "method 'onClick'");
    // The debouncing listener ignores a click that comes right after another, so one tap opens one
    // picker.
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
    target.mRvOrders = null;
  }
}
