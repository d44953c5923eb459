/*
 * Attaches the activity's five view fields and its click handler to the inflated layout. bind
 * looks up each id in source through the finder, casts the view to the field's type and stores it
 * on the target. It then gives the three clickable ids listeners that all forward to
 * target.onClick. unbind clears only the fields and leaves the listeners on the views.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class ExAddExpressActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.life.express.ExAddExpressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the id is absent, so the layout must contain every
    // id looked up here; the last argument names the field or method in that failure report.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_express, "field 'mRvExpress'");
    target.mRvExpress = finder.castView(view, R.id.rv_express, "field 'mRvExpress'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_order_count, "field 'mTvOrderCount'");
    target.mTvOrderCount = finder.castView(view, R.id.tv_order_count, "field 'mTvOrderCount'");
    view = finder.findRequiredView(source, R.id.express_layout, "field 'mExpressLayout'");
    target.mExpressLayout = finder.castView(view, R.id.express_layout, "field 'mExpressLayout'");
    view = finder.findRequiredView(source, R.id.tv_home, "method 'onClick'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // Confirm-into-storage shares the same onClick as the other two buttons, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.btn_confirm_into, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_scan, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the five bound fields are nulled here; the click listeners set in bind stay on their
    // views.
    target.toolbar = null;
    target.mRvExpress = null;
    target.mRefreshLayout = null;
    target.mTvOrderCount = null;
    target.mExpressLayout = null;
  }
}
