/*
 * Connects a SkuViewHolder to its product row layout. bind looks up six views by id in the source
 * view and assigns each to the matching holder field, casting where the field type needs it.
 * unbind sets every one of those fields back to null. ButterKnife.bind in the holder's constructor
 * triggers this lookup, so the fields can be used once the constructor returns.
 */
package com.ixvoro.android.dianjia.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class MyOrderDetailAdapter$SkuViewHolder$$ViewBinder<T extends MyOrderDetailAdapter.SkuViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is the label used in the error raised when a required view cannot
        // be found.
        view = finder.findRequiredView(source, R.id.view_my_order_detail_sku_list_item_line, "field 'line'");
        // line is declared as a plain View, so it is stored without the castView step that the
        // other five fields go through.
        target.line = view;
        view = finder.findRequiredView(source, R.id.view_my_order_detail_sku_list_item_imageUrl, "field 'imageUrl'");
        target.imageUrl = finder.castView(view, R.id.view_my_order_detail_sku_list_item_imageUrl, "field 'imageUrl'");
        view = finder.findRequiredView(source, R.id.view_my_order_detail_sku_list_item_sku_name, "field 'skuName'");
        target.skuName = finder.castView(view, R.id.view_my_order_detail_sku_list_item_sku_name, "field 'skuName'");
        view = finder.findRequiredView(source, R.id.view_my_order_detail_sku_list_item_salesPrice, "field 'salesPrice'");
        target.salesPrice = finder.castView(view, R.id.view_my_order_detail_sku_list_item_salesPrice, "field 'salesPrice'");
        view = finder.findRequiredView(source, R.id.view_my_order_detail_sku_list_item_salesCount, "field 'salesCount'");
        target.salesCount = finder.castView(view, R.id.view_my_order_detail_sku_list_item_salesCount, "field 'salesCount'");
        view = finder.findRequiredView(source, R.id.view_my_order_detail_sku_list_item_gift, "field 'gift'");
        target.gift = finder.castView(view, R.id.view_my_order_detail_sku_list_item_gift, "field 'gift'");
    }

    /**
     * Clears all six fields that bind set, so the holder no longer keeps the inflated row alive.
     */
    @Override public void unbind(T target) {
        target.line = null;
        target.imageUrl = null;
        target.skuName = null;
        target.salesPrice = null;
        target.salesCount = null;
        target.gift = null;
    }
}
