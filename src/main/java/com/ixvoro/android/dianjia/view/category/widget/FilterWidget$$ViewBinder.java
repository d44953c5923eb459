/*
 * Binds the two filter TextViews of a FilterWidget and sends clicks on both to its onViewClicked,
 * which tells them apart by view id.
 */
package com.ixvoro.android.dianjia.view.category.widget;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FilterWidget$$ViewBinder<T extends FilterWidget> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_tv_show_have, "field 'filterTvShowHave' and method 'onViewClicked'");
    target.filterTvShowHave = finder.castView(view, R.id.filter_tv_show_have, "field 'filterTvShowHave'");
    // The debouncing listener drops extra clicks that arrive in quick succession, so one tap
    // toggles the filter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_tv_show_self, "field 'filterTvShowSelf' and method 'onViewClicked'");
    target.filterTvShowSelf = finder.castView(view, R.id.filter_tv_show_self, "field 'filterTvShowSelf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here, and the click listeners stay on the views.
    target.filterTvShowHave = null;
    target.filterTvShowSelf = null;
  }
}
