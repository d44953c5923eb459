/*
 * Binds the coupon records screen's toolbar, record ListView and pull-to-refresh layout into the
 * activity by id, and fails if the layout lacks any of them. unbind sets all three fields back to
 * null. No click handlers are attached here.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class CouponRecordsActivity$$ViewBinder<T extends CouponRecordsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_records, "field 'lvRecords'");
    target.lvRecords = finder.castView(view, R.id.lv_records, "field 'lvRecords'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.pull_to_refresh, "field 'pullToRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.lvRecords = null;
    target.pullToRefresh = null;
  }
}
