/*
 * Binds the single tv_expand text of an expand row to its holder field and clears it on unbind;
 * bind throws if the id is absent from the row.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewCartAdapter$PackageExpandViewHolder$$ViewBinder<T extends NewCartAdapter.PackageExpandViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_expand, "field 'tvExpand'");
    // castView throws rather than storing a view whose type does not match the field.
    target.tvExpand = finder.castView(view, R.id.tv_expand, "field 'tvExpand'");
  }

  @Override
  public void unbind(T target) {
    target.tvExpand = null;
  }
}
