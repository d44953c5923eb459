/*
 * Binds a SupplierOrderViewHolder to its supplier row layout: it finds three views by id, casts
 * each to the field's type and stores it, and unbind clears those fields again.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class InvoiceSecondAdapter$SupplierOrderViewHolder$$ViewBinder<T extends InvoiceSecondAdapter.SupplierOrderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in source, and its error message uses the quoted
    // field name; castView then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.invoice_second_adapter_tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.invoice_second_adapter_tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.ll_codes, "field 'llCodes'");
    target.llCodes = finder.castView(view, R.id.ll_codes, "field 'llCodes'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the holder's references to the row's views.
    target.tvName = null;
    target.tvAmount = null;
    target.llCodes = null;
  }
}
