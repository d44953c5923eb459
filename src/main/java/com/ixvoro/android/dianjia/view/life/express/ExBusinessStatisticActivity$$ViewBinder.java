package com.ixvoro.android.dianjia.view.life.express;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds toolbar, title and list, and routes taps on the date selector to onClick.
 */
public class ExBusinessStatisticActivity$$ViewBinder<T extends ExBusinessStatisticActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231008, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131231008, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131231009, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, 2131231009, "field 'mTvMonth'");
    view = finder.findRequiredView(source, 2131231007, "field 'mRvOrders'");
    target.mRvOrders = finder.castView(view, 2131231007, "field 'mRvOrders'");
    view = finder.findRequiredView(source, 2131231010, "method 'onClick'");
    // Debounced so a second tap before the first is handled does not open a second picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listener stays on the view.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.mTvMonth = null;
    target.mRvOrders = null;
  }
}
