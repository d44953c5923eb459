/*
 * Binds the single sku row holder. The three text fields are cast to TextView, while the short
 * line, long line and extra view are stored as plain Views because setInfor only changes their
 * visibility. All six ids are required, so the sku layout must contain every one of them; unbind
 * nulls each reference.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CartComfirmOrderAdapter$SkuViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.CartComfirmOrderAdapter.SkuViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // For each non-null item, setInfor hides short_lien and view and shows long_lien.
    view = finder.findRequiredView(source, R.id.short_lien, "field 'shortLine'");
    target.shortLine = view;
    view = finder.findRequiredView(source, R.id.long_lien, "field 'longLine'");
    target.longLine = view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.shortLine = null;
    target.longLine = null;
    target.view = null;
  }
}
