package com.ixvoro.android.dianjia.view.first;

import android.view.View;

public class FirstGridAdapter$TitleViewHolder$$ViewBinder<T extends FirstGridAdapter.TitleViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131234458, "field 'viewTitleImage'");
    // viewTitleImage is typed as View and needs no cast. Only viewTitleName is checked against its
    // declared type.
    target.viewTitleImage = view;
    view = finder.findRequiredView(source, 2131234460, "field 'viewTitleName'");
    target.viewTitleName = finder.castView(view, 2131234460, "field 'viewTitleName'");
  }

  @Override public void unbind(T target) {
    target.viewTitleImage = null;
    target.viewTitleName = null;
  }
}
