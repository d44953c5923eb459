/*
 * Binds the four views of AllTaskFragment's layout to its fields by id and clears them again. bind
 * looks up each view in source and casts it to the field's type, and the quoted text names the
 * field in the error raised when a required view is absent. unbind sets the same four fields to
 * null, and the fragment's reply handlers test for that once its view is gone.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class AllTaskFragment$$ViewBinder<T extends AllTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_display_recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rl_display_recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.ll_parent_empty, "field 'llParentEmpty'");
    target.llParentEmpty = finder.castView(view, R.id.ll_parent_empty, "field 'llParentEmpty'");
    view = finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_display_reward_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_display_reward_content, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerview = null;
    target.llParentEmpty = null;
    target.pullToRefreshLayout = null;
    target.tvContent = null;
  }
}
