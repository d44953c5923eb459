/*
 * Wires AvailableBenefitFragment to its inflated layout. bind looks up the list and
 * pull-to-refresh views by id, casts them into the fragment's fields, and gives the coupon-center
 * button a debounced listener that calls goToCouponCenter. unbind clears the two fields.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class AvailableBenefitFragment$$ViewBinder<T extends AvailableBenefitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView needs the id to exist in source, and the quoted text names the field in its
    // error.
    view = finder.findRequiredView(source, R.id.lv_available_benefits, "field 'rvAvailables'");
    target.rvAvailables = finder.castView(view, R.id.lv_available_benefits, "field 'rvAvailables'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.pull_to_refresh, "field 'pullToRefresh'");
    view = finder.findRequiredView(source, R.id.go_to_coupon_center, "method 'goToCouponCenter'");
    // A debouncing listener suppresses rapid repeat taps on the coupon-center button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToCouponCenter();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvAvailables = null;
    target.pullToRefresh = null;
  }
}
