/*
 * Binds the package sub-item row's name and count texts and its long divider line from the row
 * view, and clears them on unbind. The line is kept as a plain View because the adapter only
 * toggles its visibility, based on whether an order item follows in the list.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CartComfirmOrderAdapter$PackageItemViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.CartComfirmOrderAdapter.PackageItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    // long_lien is assigned without castView because the field is typed View.
    view = finder.findRequiredView(source, R.id.long_lien, "field 'longLine'");
    target.longLine = view;
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvNumber = null;
    target.longLine = null;
  }
}
