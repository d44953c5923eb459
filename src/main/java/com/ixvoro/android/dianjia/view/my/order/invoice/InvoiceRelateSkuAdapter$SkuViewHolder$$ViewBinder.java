/*
 * Binds the four views of one SKU row (image, name, count and price) to an
 * InvoiceRelateSkuAdapter.SkuViewHolder. The holder's constructor calls this with the row view as
 * source, and unbind nulls the same four fields.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import com.ixvoro.android.dianjia.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class InvoiceRelateSkuAdapter$SkuViewHolder$$ViewBinder<T extends InvoiceRelateSkuAdapter.SkuViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Ids are looked up inside the row view passed as source, so each holder gets its own
        // widgets; a missing id throws with the quoted field name.
        view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.invoice_relate_sku_adapter_tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.invoice_relate_sku_adapter_tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.invoice_relate_sku_adapter_tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.invoice_relate_sku_adapter_tv_count, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.invoice_relate_sku_adapter_tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.invoice_relate_sku_adapter_tv_price, "field 'tvPrice'");
    }

    @Override
    public void unbind(T target) {
        // Only the holder's references are cleared; the row view itself is left untouched.
        target.ivImage = null;
        target.tvName = null;
        target.tvCount = null;
        target.tvPrice = null;
    }
}
