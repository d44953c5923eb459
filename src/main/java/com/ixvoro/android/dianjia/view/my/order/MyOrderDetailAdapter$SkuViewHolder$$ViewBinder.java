/*
 * Finds the six views of an order SKU row by id and stores them in a SkuViewHolder, which setInfor
 * later fills from an OrderItemVOModel; unbind nulls every field again.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class MyOrderDetailAdapter$SkuViewHolder$$ViewBinder<T extends MyOrderDetailAdapter.SkuViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, quoting the field description, if the id is missing, and castView throws
    // if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.view_line, "field 'line'");
    // The divider field is a plain View, so it is stored without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.img_url, "field 'imageUrl'");
    target.imageUrl = finder.castView(view, R.id.img_url, "field 'imageUrl'");
    view = finder.findRequiredView(source, R.id.txt_skuName, "field 'skuName'");
    target.skuName = finder.castView(view, R.id.txt_skuName, "field 'skuName'");
    view = finder.findRequiredView(source, R.id.txt_salesPrice, "field 'salesPrice'");
    target.salesPrice = finder.castView(view, R.id.txt_salesPrice, "field 'salesPrice'");
    view = finder.findRequiredView(source, R.id.txt_salesCount, "field 'salesCount'");
    target.salesCount = finder.castView(view, R.id.txt_salesCount, "field 'salesCount'");
    view = finder.findRequiredView(source, R.id.txt_gift, "field 'gift'");
    target.gift = finder.castView(view, R.id.txt_gift, "field 'gift'");
  }

  @Override public void unbind(T target) {
    target.line = null;
    target.imageUrl = null;
    target.skuName = null;
    target.salesPrice = null;
    target.salesCount = null;
    target.gift = null;
  }
}
