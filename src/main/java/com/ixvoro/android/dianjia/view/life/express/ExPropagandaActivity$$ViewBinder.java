package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;
import android.view.View;

public class ExPropagandaActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.life.express.ExPropagandaActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in the source and assigned to the target. findRequiredView fails
   * if the layout lacks any of these views.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_propaganda, "field 'ivPropaganda'");
    target.ivPropaganda = finder.castView(view, R.id.iv_propaganda, "field 'ivPropaganda'");
    view = finder.findRequiredView(source, R.id.btn_return, "method 'onClick'");
    // The return button is not kept as a field. Only its click is wired, and it is debounced so
    // rapid repeat taps are dropped.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
        android.view.View v
      ) {
          target.onClick(v);
        }
      });
  }
  /**
   * Only the field references are cleared. The click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ivPropaganda = null;
  }
}
