/*
 * Binds the hot-keyword row's text view: bind looks up the required tv_hot view in the source and
 * casts it into the holder's tvHot field, and unbind sets that field back to null so the holder
 * drops the view.
 */
package com.ixvoro.android.dianjia.view.product.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class RecordViewAdapter$RecordingHotViewHolder$$ViewBinder<T extends RecordViewAdapter.RecordingHotViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a missing tv_hot id is reported against tvHot.
    view = finder.findRequiredView(source, R.id.tv_hot, "field 'tvHot'");
    target.tvHot = finder.castView(view, R.id.tv_hot, "field 'tvHot'");
  }

  @Override public void unbind(T target) {
    target.tvHot = null;
  }
}
