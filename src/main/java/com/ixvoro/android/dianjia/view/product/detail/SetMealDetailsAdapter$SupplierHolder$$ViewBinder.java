package com.ixvoro.android.dianjia.view.product.detail;

import android.view.View;

import butterknife.ButterKnife;

public class SetMealDetailsAdapter$SupplierHolder$$ViewBinder<T extends SetMealDetailsAdapter.SupplierHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131234274, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131234274, "field 'mTvName'");
    view = finder.findRequiredView(source, 2131234273, "field 'mTvCertification'");
    target.mTvCertification = finder.castView(view, 2131234273, "field 'mTvCertification'");
    view = finder.findRequiredView(source, 2131234275, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, 2131234275, "field 'mTvPhone'");
  }

  /**
   * Clears the references. The listeners stay on the old views.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvCertification = null;
    target.mTvPhone = null;
  }
}
