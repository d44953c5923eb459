/*
 * Binds the title holder's single TextView, tv_title, from the inflated row onto mTvTitle and
 * nulls it on unbind. Lookup fails if the row layout lacks that id.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class SelectCourierAdapter$SelectCourierTitleHolder$$ViewBinder<T extends SelectCourierAdapter.SelectCourierTitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
  }
}
