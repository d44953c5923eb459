/*
 * Binds the coupon center's toolbar, coupon RecyclerView and pull-to-refresh layout into the
 * activity's fields by id. Taps on the records text and on the mine icon go to the activity's
 * onClick with the tapped view. unbind sets the three fields to null, but the click listeners stay
 * on their views.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class CouponCenterActivity$$ViewBinder<T extends CouponCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_coupons, "field 'rvCoupons'");
    target.rvCoupons = finder.castView(view, R.id.rv_coupons, "field 'rvCoupons'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.pull_to_refresh, "field 'pullToRefresh'");
    view = finder.findRequiredView(source, R.id.tv_coupon_records, "method 'onClick'");
    // Both click targets share onClick, so the activity has to switch on the view id to tell them
    // apart. The debouncing listener drops a tap that comes right after another accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_coupon_center_mine, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.rvCoupons = null;
    target.pullToRefresh = null;
  }
}
