/*
 * Binds the two views of the empty-state row onto the holder, the go-shopping text and the parent
 * layout, and unbind nulls both. Both lookups are required and cast, so bind throws with the
 * quoted field name if either id is missing or holds the wrong view type.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NewCartAdapter$ShowEmptyViewHolder$$ViewBinder<T extends NewCartAdapter.ShowEmptyViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_go_shopping, "field 'mTvGoShopping'");
    target.mTvGoShopping = finder.castView(view, R.id.tv_go_shopping, "field 'mTvGoShopping'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'mLlParent'");
    target.mLlParent = finder.castView(view, R.id.ll_parent, "field 'mLlParent'");
  }

  @Override
  public void unbind(T target) {
    target.mTvGoShopping = null;
    target.mLlParent = null;
  }
}
