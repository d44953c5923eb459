package com.ixvoro.android.dianjia.view.my.bean;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BeanChargeSuccessActivity$$ViewBinder<T extends BeanChargeSuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both click targets go to the single target.onClick, which tells them apart by view id; the
   * debouncing listener drops repeated taps that arrive too quickly.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131230762, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131230762, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131230764, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131230763, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only toolbar is cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
