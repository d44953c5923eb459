/*
 * Binds the title holder's image and name views from its item layout and nulls both in unbind; if
 * either id is missing, bind throws.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;

public class FirstGridAdapter$TitleViewHolder$$ViewBinder<T extends FirstGridAdapter.TitleViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title_image, "field 'viewTitleImage'");
    // There is no castView here: viewTitleImage keeps the found View itself, so its field type
    // accepts any View.
    target.viewTitleImage = view;
    view = finder.findRequiredView(source, R.id.view_title_name, "field 'viewTitleName'");
    target.viewTitleName = finder.castView(view, R.id.view_title_name, "field 'viewTitleName'");
  }

  @Override public void unbind(T target) {
    target.viewTitleImage = null;
    target.viewTitleName = null;
  }
}
