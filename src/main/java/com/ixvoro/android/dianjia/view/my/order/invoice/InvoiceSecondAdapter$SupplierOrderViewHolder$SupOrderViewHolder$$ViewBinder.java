/*
 * Binds each per-order row inside a supplier row: the code, count and amount text views are looked
 * up by id in the inflated row and stored on the holder, and unbind nulls them.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class InvoiceSecondAdapter$SupplierOrderViewHolder$SupOrderViewHolder$$ViewBinder<T extends InvoiceSecondAdapter.SupplierOrderViewHolder.SupOrderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.invoice_second_adapter_tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.invoice_second_adapter_tv_count, "field 'tvCount'");
    // The row's amount uses a different id from the supplier total's amount. So although both
    // holders name the field tvAmount, each one points at its own TextView.
    view = finder.findRequiredView(source, R.id.invoice_second_adapter_tv_amount_0c87, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.invoice_second_adapter_tv_amount_0c87, "field 'tvAmount'");
  }

  @Override
  public void unbind(T target) {
    target.tvCode = null;
    target.tvCount = null;
    target.tvAmount = null;
  }
}
