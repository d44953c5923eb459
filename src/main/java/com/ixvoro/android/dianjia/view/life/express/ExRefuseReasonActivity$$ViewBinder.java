package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;
import android.view.View;

public class ExRefuseReasonActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.life.express.ExRefuseReasonActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.mReasonLayout, "field 'mReasonLayout'");
    target.mReasonLayout = finder.castView(view, R.id.mReasonLayout, "field 'mReasonLayout'");
    // tvReject is both a field and a click target. Taps reach the no-argument onClick, which
    // submits the rejection.
    view = finder.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onClick'");
    target.tvReject = finder.castView(view, R.id.tv_reject, "field 'tvReject'");
    // Debouncing drops rapid repeat taps, which limits duplicate reject requests from a double
    // tap.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
        android.view.View v
      ) {
          target.onClick();
        }
      });
  }
  /**
   * Clears the view references only. The listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mReasonLayout = null;
    target.tvReject = null;
  }
}
