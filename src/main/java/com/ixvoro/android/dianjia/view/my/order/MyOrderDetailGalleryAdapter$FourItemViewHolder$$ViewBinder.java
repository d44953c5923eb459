/*
 * Finds the left line, image, right line and label of one step in the alternative progress layout
 * and stores them in a FourItemViewHolder; unbind nulls all four.
 */
package com.ixvoro.android.dianjia.view.my.order;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class MyOrderDetailGalleryAdapter$FourItemViewHolder$$ViewBinder<T extends MyOrderDetailGalleryAdapter.FourItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_line, "field 'leftLine'");
    target.leftLine = view;
    // These ids differ from the ItemViewHolder layout's, so each holder needs its own layout:
    // image, left_line, right_line and text here.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.right_line, "field 'rightLine'");
    target.rightLine = view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.leftLine = null;
    target.image = null;
    target.rightLine = null;
    target.text = null;
  }
}
