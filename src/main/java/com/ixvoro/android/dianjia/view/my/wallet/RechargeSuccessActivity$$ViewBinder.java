package com.ixvoro.android.dianjia.view.my.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * tvCheckCoupons is both a field and a click target. The other two buttons are bound for clicks
 * only.
 */
public class RechargeSuccessActivity$$ViewBinder<T extends RechargeSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232129, "field 'tvActiveDescribe'");
    target.tvActiveDescribe = finder.castView(view, 2131232129, "field 'tvActiveDescribe'");
    view = finder.findRequiredView(source, 2131232124, "field 'tvCheckCoupons' and method 'onClick'");
    target.tvCheckCoupons = finder.castView(view, 2131232124, "field 'tvCheckCoupons'");
    // Debounced, so one fast double tap opens the coupon screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, 2131232122, "method 'backToHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToHome();
      }
    });
    view = finder.findRequiredView(source, 2131232123, "method 'checkBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkBalance();
      }
    });
  }

  /**
   * Only the two fields are cleared. The click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tvActiveDescribe = null;
    target.tvCheckCoupons = null;
  }
}
