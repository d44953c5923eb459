/*
 * Finds tv_title in the title row and casts it into the holder's tvTitle. findRequiredView fails
 * if the layout lacks that id. unbind sets tvTitle back to null.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class YlxOrderFilterAdapter$TitleViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.life.ylx.YlxOrderFilterAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
