/*
 * Copies the activity-title row's two text views, found by their resource ids, into the holder's
 * tvType and tvHint fields, and clears both fields on unbind; the row layout must contain both ids
 * or findRequiredView fails.
 */
package com.ixvoro.android.dianjia.view.product.list;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class ProductsGridAdapter$ActiveTitleViewHolder$$ViewBinder<T extends ProductsGridAdapter.ActiveTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tvHint, "field 'tvHint'");
  }

  @Override public void unbind(T target) {
    target.tvType = null;
    target.tvHint = null;
  }
}
