/*
 * Connects NewBalanceSuccessActivity's three TextView fields to the views with matching ids, and
 * clears them on unbind. Each lookup is required, so a layout missing any of these ids makes bind
 * fail, with the quoted field name in its message.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewBalanceSuccessActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.NewBalanceSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dianjia_price, "field 'mTvDianjiaPrice'");
    target.mTvDianjiaPrice = finder.castView(view, R.id.tv_dianjia_price, "field 'mTvDianjiaPrice'");
    view = finder.findRequiredView(source, R.id.tv_alipay_price, "field 'mTvAlipayPrice'");
    target.mTvAlipayPrice = finder.castView(view, R.id.tv_alipay_price, "field 'mTvAlipayPrice'");
    view = finder.findRequiredView(source, R.id.tv_btn_payment, "field 'mTvBtnPayment'");
    target.mTvBtnPayment = finder.castView(view, R.id.tv_btn_payment, "field 'mTvBtnPayment'");
  }

  /**
   * Resets all three fields to null in the same order that bind filled them.
   */
  @Override public void unbind(T target) {
    target.mTvDianjiaPrice = null;
    target.mTvAlipayPrice = null;
    target.mTvBtnPayment = null;
  }
}
