/*
 * Fills the nine view fields of a SetMealDetailsAdapter.ImagesHolder from its row view and clears
 * them again. bind looks up each view by resource id in source and casts it to the field's
 * declared type. This readies the pager, date, supplier badge, name, spec, price, quantity,
 * deadline and purchase-limit views before the holder's setInfo runs. unbind sets the same fields
 * back to null.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class SetMealDetailsAdapter$ImagesHolder$$ViewBinder<T extends SetMealDetailsAdapter.ImagesHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // row layout, and castView does the same when the view's type differs from the field's, so a
    // renamed layout id breaks at bind time rather than later.
    view = finder.findRequiredView(source, R.id.djviewpager, "field 'mDjviewpager'");
    target.mDjviewpager = finder.castView(view, R.id.djviewpager, "field 'mDjviewpager'");
    view = finder.findRequiredView(source, R.id.set_meal_details_adapter_tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.set_meal_details_adapter_tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.iv_supplier, "field 'mIvSupplier'");
    target.mIvSupplier = finder.castView(view, R.id.iv_supplier, "field 'mIvSupplier'");
    view = finder.findRequiredView(source, R.id.tv_skuname, "field 'mTvSkuname'");
    target.mTvSkuname = finder.castView(view, R.id.tv_skuname, "field 'mTvSkuname'");
    view = finder.findRequiredView(source, R.id.tv_standard, "field 'mTvStandard'");
    target.mTvStandard = finder.castView(view, R.id.tv_standard, "field 'mTvStandard'");
    view = finder.findRequiredView(source, R.id.set_meal_details_adapter_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.set_meal_details_adapter_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.set_meal_details_adapter_tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.set_meal_details_adapter_tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_deadline, "field 'tvDeadline'");
    target.tvDeadline = finder.castView(view, R.id.tv_deadline, "field 'tvDeadline'");
    view = finder.findRequiredView(source, R.id.tvlimit_num, "field 'tvlimitNum'");
    target.tvlimitNum = finder.castView(view, R.id.tvlimit_num, "field 'tvlimitNum'");
  }

  @Override public void unbind(T target) {
    target.mDjviewpager = null;
    target.mTvDate = null;
    target.mIvSupplier = null;
    target.mTvSkuname = null;
    target.mTvStandard = null;
    target.mTvPrice = null;
    target.mTvNumber = null;
    target.tvDeadline = null;
    target.tvlimitNum = null;
  }
}
