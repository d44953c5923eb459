/*
 * Binds the name, certification and phone text views of a SetMealDetailsAdapter.SupplierHolder by
 * resource id and nulls them on unbind.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class SetMealDetailsAdapter$SupplierHolder$$ViewBinder<T extends SetMealDetailsAdapter.SupplierHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.set_meal_details_adapter_tv_name_0de2, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.set_meal_details_adapter_tv_name_0de2, "field 'mTvName'");
    // The holder's constructor attaches click listeners to mTvCertification and mTvPhone right
    // after binding, so both lookups must succeed; a missing id or wrong view type ends bind with
    // an error quoting the field name.
    view = finder.findRequiredView(source, R.id.tv_certification, "field 'mTvCertification'");
    target.mTvCertification = finder.castView(view, R.id.tv_certification, "field 'mTvCertification'");
    view = finder.findRequiredView(source, R.id.set_meal_details_adapter_tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.set_meal_details_adapter_tv_phone, "field 'mTvPhone'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvCertification = null;
    target.mTvPhone = null;
  }
}
