/*
 * Hooks the update dialog's two buttons with debounced clicks: cancel calls close and btn calls
 * updateNow. A missing id makes findRequiredView throw.
 */
package com.ixvoro.android.dianjia.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

// Generated code from Butter Knife. Do not modify!
public class UpdateDialog$$ViewBinder<T extends UpdateDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.btn, "method 'updateNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.updateNow();
      }
    });
  }

  /**
   * Left empty because bind stores no view fields, only listeners.
   */
  @Override public void unbind(T target) {
  }
}
