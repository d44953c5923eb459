/*
 * Finds the tv_code view inside one bind-code row and stores it in the holder's tvCode field, and
 * unbind sets that field back to null. The id must exist in the row's layout, or the lookup fails.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class YlxOrderDetailActivity$BindCodeViewHolder$$ViewBinder<T extends YlxOrderDetailActivity.BindCodeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
  }

  @Override public void unbind(T target) {
    target.tvCode = null;
  }
}
