/*
 * Finds the left line, image, right line and state label of one step in the default progress
 * layout and stores them in an ItemViewHolder; unbind nulls all four.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class MyOrderDetailGalleryAdapter$ItemViewHolder$$ViewBinder<T extends MyOrderDetailGalleryAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_left_line, "field 'leftLine'");
    target.leftLine = view;
    view = finder.findRequiredView(source, R.id.img, "field 'image'");
    target.image = finder.castView(view, R.id.img, "field 'image'");
    view = finder.findRequiredView(source, R.id.view_right_line, "field 'rightLine'");
    target.rightLine = view;
    // The label field text is bound from txt_state, so a layout for this holder must contain that
    // id or binding throws.
    view = finder.findRequiredView(source, R.id.txt_state, "field 'text'");
    target.text = finder.castView(view, R.id.txt_state, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.leftLine = null;
    target.image = null;
    target.rightLine = null;
    target.text = null;
  }
}
