/*
 * Binds the four fields of CartAdapter.WholePromptViewHolder, two texts and two divider views, to
 * its row, and clears them in unbind.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class CartAdapter$WholePromptViewHolder$$ViewBinder<T extends CartAdapter.WholePromptViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if the layout lacks the id; castView fails
   * the same way if the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cart_adapter_tv_active_name_0b34, "field 'tvActiveName'");
    target.tvActiveName = finder.castView(view, R.id.cart_adapter_tv_active_name_0b34, "field 'tvActiveName'");
    view = finder.findRequiredView(source, R.id.cart_adapter_tv_warning_0b36, "field 'tvWarning'");
    target.tvWarning = finder.castView(view, R.id.cart_adapter_tv_warning_0b36, "field 'tvWarning'");
    view = finder.findRequiredView(source, R.id.cart_adapter_view_long_line_0b38, "field 'viewLongLine'");
    target.viewLongLine = finder.castView(view, R.id.cart_adapter_view_long_line_0b38, "field 'viewLongLine'");
    view = finder.findRequiredView(source, R.id.cart_adapter_view_short_line_0b39, "field 'viewShortLine'");
    target.viewShortLine = view;
  }

  /**
   * Undoes each of the four assignments.
   */
  @Override public void unbind(T target) {
    target.tvActiveName = null;
    target.tvWarning = null;
    target.viewLongLine = null;
    target.viewShortLine = null;
  }
}
