/*
 * Wires InvoiceRelateSkuActivity's toolbar and product list fields to views found by id in the
 * source view, checking each view's class, and clears them on unbind. unbind drops its activity
 * reference before nulling the fields and throws IllegalStateException if called again.
 */
package com.ixvoro.business_my.invoice_detail.relate_sku;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class InvoiceRelateSkuActivity_ViewBinding implements Unbinder {
  private InvoiceRelateSkuActivity target;

  @UiThread
  public InvoiceRelateSkuActivity_ViewBinding(InvoiceRelateSkuActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes construction throw before the activity uses
    // the fields.
    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRvList = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_relate_sku_rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceRelateSkuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRvList = null;
  }
}
