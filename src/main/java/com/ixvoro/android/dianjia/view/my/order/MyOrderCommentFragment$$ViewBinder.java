/*
 * Binds the four view fields of a MyOrderCommentFragment by resource id and clears them on unbind.
 * btn_load_again gets no field; it only receives a click handler. A required id missing from the
 * layout fails at bind time with the quoted name in the error.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class MyOrderCommentFragment$$ViewBinder<T extends MyOrderCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = (LinearLayout) finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = (View) finder.findRequiredView(source, R.id.rv_comment_orders, "field 'rvCommentOrders'");
    target.rvCommentOrders = (RecyclerView) finder.castView(view, R.id.rv_comment_orders, "field 'rvCommentOrders'");
    view = (View) finder.findRequiredView(source, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = (PullToRefreshLayout) finder.castView(view, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = (RelativeLayout) finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    // The button is looked up only to attach a DebouncingOnClickListener. It forwards to
    // target.onClick and drops further clicks that arrive in quick succession.
    view = (View) finder.findRequiredView(source, R.id.btn_load_again, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the four fields are nulled. The click listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.emptyLayout = null;
    target.rvCommentOrders = null;
    target.pullToRefreshLayout = null;
    target.errorLayout = null;
  }
}
