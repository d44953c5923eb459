/*
 * Binds the list, refresh layout, empty panel and hint text of CheckedTaskFragment's layout to its
 * fields, and clears them. Each view is looked up by id in source and cast to the field's type,
 * and the quoted name identifies the field in the error raised when a view is missing. unbind
 * nulls all four fields, and the fragment's reply handlers check for that before touching the
 * views.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class CheckedTaskFragment$$ViewBinder<T extends CheckedTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_check_recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rl_check_recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_parent_empty, "field 'llParentEmpty'");
    target.llParentEmpty = finder.castView(view, R.id.ll_parent_empty, "field 'llParentEmpty'");
    view = finder.findRequiredView(source, R.id.tv_check_reward_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_check_reward_content, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerview = null;
    target.pullToRefreshLayout = null;
    target.llParentEmpty = null;
    target.tvContent = null;
  }
}
