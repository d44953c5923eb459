/*
 * Stores the divider view of a title row on its holder and clears it on unbind; bind throws if the
 * row has no view with that id.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class NewCartAdapter$GuessTitleViewHolder$$ViewBinder<T extends NewCartAdapter.GuessTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // Stored as found, with no castView, because the field takes a plain View.
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    target.divider = null;
  }
}
