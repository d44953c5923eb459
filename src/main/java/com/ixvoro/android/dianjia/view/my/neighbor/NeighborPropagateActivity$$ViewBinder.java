/*
 * Binds the toolbar and the promotion ImageView by id, and sends debounced clicks on the view with
 * id apply to the activity's apply method. unbind clears the two fields but leaves the listener on
 * the view.
 */
package com.ixvoro.android.dianjia.view.my.neighbor;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class NeighborPropagateActivity$$ViewBinder<T extends NeighborPropagateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_propaganda, "field 'ivPropaganda'");
    target.ivPropaganda = finder.castView(view, R.id.iv_propaganda, "field 'ivPropaganda'");
    // The apply view is looked up only to attach the listener, so there is no field for it to
    // clear.
    view = finder.findRequiredView(source, R.id.apply, "method 'apply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.apply();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ivPropaganda = null;
  }
}
