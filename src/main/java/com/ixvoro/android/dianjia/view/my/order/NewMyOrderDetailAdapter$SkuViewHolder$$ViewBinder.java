/*
 * Resolves the ten views of an ordinary product row for SkuViewHolder and releases them in unbind.
 * bind finds each id in the inflated row, reports the quoted field name if one is missing, and
 * casts the view to the field's type; the divider line is kept as a plain View. The holder's
 * constructor runs this bind before it sets a click listener on mLlParent, so that field is
 * already filled when the listener is attached.
 */
package com.ixvoro.android.dianjia.view.my.order;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class NewMyOrderDetailAdapter$SkuViewHolder$$ViewBinder<T extends NewMyOrderDetailAdapter.SkuViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The divider is bound first; the adapter shows or hides it for each row depending on
        // whether a see-more row follows.
        view = (View) finder.findRequiredView(source, R.id.new_my_order_detail_adapter_line, "field 'line'");
        target.line = view;
        view = (View) finder.findRequiredView(source, R.id.new_my_order_detail_adapter_image_url_0d3e, "field 'imageUrl'");
        target.imageUrl = finder.castView(view, R.id.new_my_order_detail_adapter_image_url_0d3e, "field 'imageUrl'");
        view = (View) finder.findRequiredView(source, R.id.sku_name, "field 'skuName'");
        target.skuName = finder.castView(view, R.id.sku_name, "field 'skuName'");
        view = (View) finder.findRequiredView(source, R.id.sales_price, "field 'salesPrice'");
        target.salesPrice = finder.castView(view, R.id.sales_price, "field 'salesPrice'");
        view = (View) finder.findRequiredView(source, R.id.sales_count, "field 'salesCount'");
        target.salesCount = finder.castView(view, R.id.sales_count, "field 'salesCount'");
        view = (View) finder.findRequiredView(source, R.id.gift, "field 'gift'");
        target.gift = finder.castView(view, R.id.gift, "field 'gift'");
        view = (View) finder.findRequiredView(source, R.id.new_my_order_detail_adapter_specifications, "field 'specifications'");
        target.specifications = finder.castView(view, R.id.new_my_order_detail_adapter_specifications, "field 'specifications'");
        view = (View) finder.findRequiredView(source, R.id.actual_amount, "field 'actualAmount'");
        target.actualAmount = finder.castView(view, R.id.actual_amount, "field 'actualAmount'");
        // setInfo hides tvExchangeVoucher by default and shows it only for items whose isDonation
        // is 2.
        view = (View) finder.findRequiredView(source, R.id.tv_exchange_voucher, "field 'tvExchangeVoucher'");
        target.tvExchangeVoucher = finder.castView(view, R.id.tv_exchange_voucher, "field 'tvExchangeVoucher'");
        view = (View) finder.findRequiredView(source, R.id.new_my_order_detail_adapter_ll_parent, "field 'mLlParent'");
        target.mLlParent = finder.castView(view, R.id.new_my_order_detail_adapter_ll_parent, "field 'mLlParent'");
    }

    @Override
    public void unbind(T target) {
        // Every field is cleared here, so a holder used after unbind gets a NullPointerException
        // on its next view access instead of reaching the old views.
        target.line = null;
        target.imageUrl = null;
        target.skuName = null;
        target.salesPrice = null;
        target.salesCount = null;
        target.gift = null;
        target.specifications = null;
        target.actualAmount = null;
        target.tvExchangeVoucher = null;
        target.mLlParent = null;
    }
}
