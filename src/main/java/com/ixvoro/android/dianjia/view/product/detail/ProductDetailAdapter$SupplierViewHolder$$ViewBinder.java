/*
 * Binds a SupplierViewHolder. The name and phone views are stored in fields, and the phone view
 * also gets a debounced click that calls call. The certification view gets a debounced click that
 * calls checkCertification, and unbind clears the two fields.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProductDetailAdapter$SupplierViewHolder$$ViewBinder<T extends ProductDetailAdapter.SupplierViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.set_meal_details_adapter_tv_name_0de2, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.set_meal_details_adapter_tv_name_0de2, "field 'tvName'");
    // The phone text is both a field and a click target. Its listener is attached before view is
    // reassigned by the certification lookup.
    view = finder.findRequiredView(source, R.id.set_meal_details_adapter_tv_phone, "field 'tvPhone' and method 'call'");
    target.tvPhone = finder.castView(view, R.id.set_meal_details_adapter_tv_phone, "field 'tvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.call();
      }
    });
    // tv_certification is looked up only to attach its click handler, so there is no field for it
    // to clear.
    view = finder.findRequiredView(source, R.id.tv_certification, "method 'checkCertification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkCertification();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvPhone = null;
  }
}
