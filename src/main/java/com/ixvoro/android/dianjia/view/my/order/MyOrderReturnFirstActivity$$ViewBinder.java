/*
 * Looks up the toolbar, tip text, tip layout, count text, next button and list by ID and casts
 * each into the return-selection activity's field. It also wires the next button to the activity's
 * onClick. All six views are required, so a missing ID fails the bind, and unbind clears each
 * field.
 */
package com.ixvoro.android.dianjia.view.my.order;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyOrderReturnFirstActivity$$ViewBinder<T extends MyOrderReturnFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.layout_tip, "field 'layoutTip'");
    target.layoutTip = finder.castView(view, R.id.layout_tip, "field 'layoutTip'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // DebouncingOnClickListener ignores rapid repeat taps, so one press calls onClick once rather
    // than opening the next step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener set on the next button view stays
    // attached to that view.
    target.toolbar = null;
    target.tvTip = null;
    target.layoutTip = null;
    target.tvCount = null;
    target.tvNext = null;
    target.rvList = null;
  }
}
