/*
 * Binds a supplier row's two image views and two text views from its inflated view and clears them
 * on unbind. The $-joined class name mirrors SupViewHolder's nesting inside OrderViewHolder, which
 * is how ButterKnife.bind finds this binding.
 */
package com.ixvoro.business_my.invoice_submit.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class InvoiceSubmitFirstAdapter$OrderViewHolder$SupViewHolder_ViewBinding implements Unbinder {
  private InvoiceSubmitFirstAdapter.OrderViewHolder.SupViewHolder target;

  @UiThread
  public InvoiceSubmitFirstAdapter$OrderViewHolder$SupViewHolder_ViewBinding(
      InvoiceSubmitFirstAdapter.OrderViewHolder.SupViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a supplier layout that lacks one of these ids throws while the
    // holder is being constructed.
    target.ivFir = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_first_supplier_order_item_ivFirst, "field 'ivFir'", ImageView.class);
    target.ivSec = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_first_supplier_order_item_ivSecond, "field 'ivSec'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_first_supplier_order_item_tvCount, "field 'tvCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_first_supplier_order_item_tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceSubmitFirstAdapter.OrderViewHolder.SupViewHolder target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFir = null;
    target.ivSec = null;
    target.tvCount = null;
    target.tvName = null;
  }
}
