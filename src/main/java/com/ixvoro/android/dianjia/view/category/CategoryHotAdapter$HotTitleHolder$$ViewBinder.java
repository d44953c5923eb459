/*
 * Finds the view with id tv_model_name in a HotTitleHolder's item view, casts it to TextView and
 * stores it in mTvModelName; unbind sets that field back to null.
 */
package com.ixvoro.android.dianjia.view.category;

import com.ixvoro.android.dianjia.R;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CategoryHotAdapter$HotTitleHolder$$ViewBinder<T extends CategoryHotAdapter.HotTitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_model_name, "field 'mTvModelName'");
    target.mTvModelName = finder.<TextView>castView(view, R.id.tv_model_name, "field 'mTvModelName'");
  }

  @Override public void unbind(T target) {
    target.mTvModelName = null;
  }
}
