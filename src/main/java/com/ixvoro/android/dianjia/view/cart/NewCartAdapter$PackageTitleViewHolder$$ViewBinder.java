/*
 * Binds the ll_parent container of a package title row to llParent and clears it on unbind. bind
 * throws if the id is absent or the view cannot be cast to the field's type.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class NewCartAdapter$PackageTitleViewHolder$$ViewBinder<T extends NewCartAdapter.PackageTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
  }

  @Override
  public void unbind(T target) {
    // After this, llParent is null until bind runs again.
    target.llParent = null;
  }
}
