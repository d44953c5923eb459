/*
 * Binds the five fields of CartAdapter.WholeMisMatchPromptViewHolder to its row and clears them in
 * unbind; bind fails, naming the field, when an id is missing or a view has the wrong class.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class CartAdapter$WholeMisMatchPromptViewHolder$$ViewBinder<T extends CartAdapter.WholeMisMatchPromptViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cart_adapter_tv_active_name_0b2c, "field 'tvActiveName'");
    target.tvActiveName = finder.castView(view, R.id.cart_adapter_tv_active_name_0b2c, "field 'tvActiveName'");
    view = finder.findRequiredView(source, R.id.cart_adapter_tv_warning_0b2f, "field 'tvWarning'");
    target.tvWarning = finder.castView(view, R.id.cart_adapter_tv_warning_0b2f, "field 'tvWarning'");
    view = finder.findRequiredView(source, R.id.cart_adapter_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.cart_adapter_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.cart_adapter_view_long_line_0b31, "field 'viewLongLine'");
    // Cast because the holder declares viewLongLine as a LinearLayout; viewShortLine is a plain
    // View and needs no cast.
    target.viewLongLine = finder.castView(view, R.id.cart_adapter_view_long_line_0b31, "field 'viewLongLine'");
    view = finder.findRequiredView(source, R.id.cart_adapter_view_short_line_0b32, "field 'viewShortLine'");
    target.viewShortLine = view;
  }

  /**
   * Mirrors bind field for field, leaving all five null.
   */
  @Override public void unbind(T target) {
    target.tvActiveName = null;
    target.tvWarning = null;
    target.layout = null;
    target.viewLongLine = null;
    target.viewShortLine = null;
  }
}
