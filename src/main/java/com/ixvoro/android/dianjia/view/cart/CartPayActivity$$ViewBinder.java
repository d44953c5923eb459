package com.ixvoro.android.dianjia.view.cart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CartPayActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.CartPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the view.
    view = finder.findRequiredView(source, 2131230867, "field 'btnOrderDetail'");
    target.btnOrderDetail = finder.castView(view, 2131230867, "field 'btnOrderDetail'");
    view = finder.findRequiredView(source, 2131230868, "field 'btnReturnMain'");
    target.btnReturnMain = finder.castView(view, 2131230868, "field 'btnReturnMain'");
    view = finder.findRequiredView(source, 2131230869, "field 'ivResult'");
    target.ivResult = finder.castView(view, 2131230869, "field 'ivResult'");
    view = finder.findRequiredView(source, 2131230874, "field 'tvResult'");
    target.tvResult = finder.castView(view, 2131230874, "field 'tvResult'");
    view = finder.findRequiredView(source, 2131230875, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, 2131230875, "field 'tvCoupon'");
    view = finder.findRequiredView(source, 2131230871, "field 'rlNoCouponLayout'");
    target.rlNoCouponLayout = finder.castView(view, 2131230871, "field 'rlNoCouponLayout'");
    view = finder.findRequiredView(source, 2131230870, "field 'llHasCouponLayout'");
    target.llHasCouponLayout = finder.castView(view, 2131230870, "field 'llHasCouponLayout'");
    view = finder.findRequiredView(source, 2131230880, "field 'tvValue'");
    target.tvValue = finder.castView(view, 2131230880, "field 'tvValue'");
    view = finder.findRequiredView(source, 2131230876, "field 'tvCouponDetail'");
    target.tvCouponDetail = finder.castView(view, 2131230876, "field 'tvCouponDetail'");
    view = finder.findRequiredView(source, 2131230879, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, 2131230879, "field 'tvUnit'");
    view = finder.findRequiredView(source, 2131230877, "field 'tvOnlySelf'");
    target.tvOnlySelf = finder.castView(view, 2131230877, "field 'tvOnlySelf'");
    view = finder.findRequiredView(source, 2131230878, "field 'tvSelfSupplier'");
    target.tvSelfSupplier = finder.castView(view, 2131230878, "field 'tvSelfSupplier'");
  }

  /**
   * After unbind every view field is null, so it must not be touched until bind runs again.
   */
  @Override public void unbind(T target) {
    target.btnOrderDetail = null;
    target.btnReturnMain = null;
    target.ivResult = null;
    target.tvResult = null;
    target.tvCoupon = null;
    target.rlNoCouponLayout = null;
    target.llHasCouponLayout = null;
    target.tvValue = null;
    target.tvCouponDetail = null;
    target.tvUnit = null;
    target.tvOnlySelf = null;
    target.tvSelfSupplier = null;
  }
}
