/*
 * Binds the coupon holder on the order confirmation screen: the benefit name, end time and
 * deduction amount as TextViews, plus a divider kept as a plain View. Each id must exist in the
 * source or binding throws. unbind drops all four references.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CartConfirmOrderActivity$benefitHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.CartConfirmOrderActivity.benefitHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_benefit_name, "field 'mTvCurrentBenefit'");
    target.mTvCurrentBenefit = finder.castView(view, R.id.tv_benefit_name, "field 'mTvCurrentBenefit'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_amount_deduct, "field 'mTvDeductAmount'");
    target.mTvDeductAmount = finder.castView(view, R.id.tv_amount_deduct, "field 'mTvDeductAmount'");
    // v_divider needs no cast because mVdivider is typed View.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVdivider'");
    target.mVdivider = view;
  }

  @Override public void unbind(T target) {
    target.mTvCurrentBenefit = null;
    target.mTvEndTime = null;
    target.mTvDeductAmount = null;
    target.mVdivider = null;
  }
}
