/*
 * Binds the five view fields of a MyOrderAllFragment to views found under a source root by
 * resource id, and nulls them again on unbind. Each lookup uses findRequiredView, so a layout
 * without one of these ids fails at bind time with an error naming the quoted field. castView then
 * checks that the found view matches the field's widget type.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class MyOrderAllFragment$$ViewBinder<T extends MyOrderAllFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for each lookup. The fields do not depend on each other, so
   * the order of the pairs does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.error_layout, "field 'layoutError'");
    target.layoutError = (RelativeLayout) finder.castView(view, R.id.error_layout, "field 'layoutError'");
    view = (View) finder.findRequiredView(source, R.id.btn_load_again, "field 'tvLoadAgain'");
    target.tvLoadAgain = (TextView) finder.castView(view, R.id.btn_load_again, "field 'tvLoadAgain'");
    view = (View) finder.findRequiredView(source, R.id.my_order_empty, "field 'myOrderEmpty'");
    target.myOrderEmpty = (LinearLayout) finder.castView(view, R.id.my_order_empty, "field 'myOrderEmpty'");
    view = (View) finder.findRequiredView(source, R.id.my_order_pull_to_refresh_layout, "field 'myOrderPullToRefreshLayout'");
    target.myOrderPullToRefreshLayout = (PullToRefreshLayout) finder.castView(view, R.id.my_order_pull_to_refresh_layout, "field 'myOrderPullToRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.my_order_activity_recycler_view, "field 'myOrderActivityRecyclerView'");
    target.myOrderActivityRecyclerView = (RecyclerView) finder.castView(view, R.id.my_order_activity_recycler_view, "field 'myOrderActivityRecyclerView'");
  }

  /**
   * Clears exactly the fields set in bind. After this runs, any fragment code that touches these
   * fields would see null.
   */
  @Override public void unbind(T target) {
    target.layoutError = null;
    target.tvLoadAgain = null;
    target.myOrderEmpty = null;
    target.myOrderPullToRefreshLayout = null;
    target.myOrderActivityRecyclerView = null;
  }
}
