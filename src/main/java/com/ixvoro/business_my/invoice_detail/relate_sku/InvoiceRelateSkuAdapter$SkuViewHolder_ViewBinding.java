/*
 * Fills a SkuViewHolder's image, name, count and price fields with the matching views of one
 * product row, and empties them again on unbind. Each view is looked up by id and checked against
 * the expected class. The holder reference is cleared before the fields, so a second unbind hits
 * the null check and throws instead of repeating.
 */
package com.ixvoro.business_my.invoice_detail.relate_sku;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class InvoiceRelateSkuAdapter$SkuViewHolder_ViewBinding implements Unbinder {
  private InvoiceRelateSkuAdapter.SkuViewHolder target;

  @UiThread
  public InvoiceRelateSkuAdapter$SkuViewHolder_ViewBinding(
      InvoiceRelateSkuAdapter.SkuViewHolder target, View source) {
    this.target = target;

    // All four ids must exist in the row layout the adapter inflates, or binding the holder
    // throws.
    target.ivImage = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_relate_sku_iv_img, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_relate_sku_tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_relate_sku_tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_relate_sku_tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceRelateSkuAdapter.SkuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvPrice = null;
  }
}
