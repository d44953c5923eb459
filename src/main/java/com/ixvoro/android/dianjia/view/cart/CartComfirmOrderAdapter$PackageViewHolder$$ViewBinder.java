/*
 * Binds the package header holder's name, count and total price texts to the goods_name,
 * goods_number and total_price ids. The header layout therefore uses different ids from the sku
 * rows even though the field names match. unbind clears all three references so the holder drops
 * its views.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CartComfirmOrderAdapter$PackageViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.CartComfirmOrderAdapter.PackageViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.goods_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.goods_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.goods_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.total_price, "field 'tvPrice'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvNumber = null;
    target.tvPrice = null;
  }
}
