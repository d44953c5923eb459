package com.ixvoro.android.dianjia.view.cart;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewBalanceSuccessActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.NewBalanceSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231952, "field 'mTvDianjiaPrice'");
    target.mTvDianjiaPrice = finder.castView(view, 2131231952, "field 'mTvDianjiaPrice'");
    view = finder.findRequiredView(source, 2131231950, "field 'mTvAlipayPrice'");
    target.mTvAlipayPrice = finder.castView(view, 2131231950, "field 'mTvAlipayPrice'");
    view = finder.findRequiredView(source, 2131231951, "field 'mTvBtnPayment'");
    target.mTvBtnPayment = finder.castView(view, 2131231951, "field 'mTvBtnPayment'");
  }

  /**
   * Clears the view fields, which are null until the next bind.
   */
  @Override public void unbind(T target) {
    target.mTvDianjiaPrice = null;
    target.mTvAlipayPrice = null;
    target.mTvBtnPayment = null;
  }
}
