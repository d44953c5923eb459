/*
 * Connects RechargeSuccessActivity's description text and coupon link to its fields. Clicks on the
 * coupon link, home button and balance button go to onClick, backToHome and checkBalance
 * respectively. Unbind clears only the two fields.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RechargeSuccessActivity$$ViewBinder<T extends RechargeSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the layout lacks this id, so the
    // layout must keep tv_active_describe.
    view = finder.findRequiredView(source, R.id.tv_active_describe, "field 'tvActiveDescribe'");
    target.tvActiveDescribe = finder.castView(view, R.id.tv_active_describe, "field 'tvActiveDescribe'");
    view = finder.findRequiredView(source, R.id.tv_check_coupons, "field 'tvCheckCoupons' and method 'onClick'");
    target.tvCheckCoupons = finder.castView(view, R.id.tv_check_coupons, "field 'tvCheckCoupons'");
    // Debouncing drops rapid repeat taps, so a double tap runs one navigation instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.back_to_home, "method 'backToHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backToHome();
      }
    });
    view = finder.findRequiredView(source, R.id.check_balance, "method 'checkBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkBalance();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvActiveDescribe = null;
    target.tvCheckCoupons = null;
  }
}
