/*
 * Binds the eight views of a return row to ReturnSkuViewHolder and clears them in unbind. Every id
 * also appears in the return-detail binder, since the adapter inflates the same layout for both
 * return types; this binder leaves that layout's tv_gift view unbound. Each lookup is required, so
 * a missing id aborts binding with the quoted field name in the error. castView reports a view of
 * the wrong class in the same way.
 */
package com.ixvoro.android.dianjia.view.my.order;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class NewMyOrderDetailAdapter$ReturnSkuViewHolder$$ViewBinder<T extends NewMyOrderDetailAdapter.ReturnSkuViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_item_image, "field 'ivItemImage'");
        target.ivItemImage = finder.castView(view, R.id.iv_item_image, "field 'ivItemImage'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_sku_name, "field 'tvItemSkuName'");
        target.tvItemSkuName = finder.castView(view, R.id.tv_item_sku_name, "field 'tvItemSkuName'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_specifications, "field 'tvItemSpecifications'");
        target.tvItemSpecifications = finder.castView(view, R.id.tv_item_specifications, "field 'tvItemSpecifications'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_return_count, "field 'tvItemReturnCount'");
        target.tvItemReturnCount = finder.castView(view, R.id.tv_item_return_count, "field 'tvItemReturnCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_return_price, "field 'tvItemReturnPrice'");
        target.tvItemReturnPrice = finder.castView(view, R.id.tv_item_return_price, "field 'tvItemReturnPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_actual_amount, "field 'tvItemActualAmount'");
        target.tvItemActualAmount = finder.castView(view, R.id.tv_item_actual_amount, "field 'tvItemActualAmount'");
        // vItemLine is stored uncast; the adapter hides it when the next list item is a see-more
        // row.
        view = (View) finder.findRequiredView(source, R.id.v_item_line, "field 'vItemLine'");
        target.vItemLine = view;
        view = (View) finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange'");
        target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears exactly the fields bind set and leaves orderModel alone, because only
        // setInfo assigns it.
        target.ivItemImage = null;
        target.tvItemSkuName = null;
        target.tvItemSpecifications = null;
        target.tvItemReturnCount = null;
        target.tvItemReturnPrice = null;
        target.tvItemActualAmount = null;
        target.vItemLine = null;
        target.tvExchange = null;
    }
}
