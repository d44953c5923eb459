/*
 * Wires the filter fragment's two text views. bind finds each required view in the source, casts
 * it into the target's field, and routes its clicks to the target's onClick. unbind sets both
 * fields back to null.
 */
package com.ixvoro.android.dianjia.view.product.sort;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class FilterFragment$$ViewBinder<T extends FilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_show_have, "field 'mTvShowHave' and method 'onClick'");
    target.mTvShowHave = finder.castView(view, R.id.tv_show_have, "field 'mTvShowHave'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_self, "field 'mTvShowSelf' and method 'onClick'");
    target.mTvShowSelf = finder.castView(view, R.id.tv_show_self, "field 'mTvShowSelf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvShowHave = null;
    target.mTvShowSelf = null;
  }
}
