/*
 * Binds the single title TextView of a TitleViewHolder by its id in source, and clears it on
 * unbind. A missing view, or one of the wrong type, fails with the field name in the message.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class LingLiAdapter$TitleViewHolder$$ViewBinder<T extends LingLiAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
  }
}
