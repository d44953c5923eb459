/*
 * Connects three views in an inflated layout to the matching fields of a MyCouponPastFragment, and
 * later clears them. bind looks up each view by id, fails if the view is missing, and casts it to
 * the field's type. unbind sets the same three fields to null so the fragment no longer holds the
 * views.
 */
package com.ixvoro.android.dianjia.view.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class MyCouponPastFragment$$ViewBinder<T extends MyCouponPastFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error that is raised when the id is not found.
    view = finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.emptyLay, "field 'emptyLay'");
    target.emptyLay = finder.castView(view, R.id.emptyLay, "field 'emptyLay'");
  }

  @Override public void unbind(T target) {
    target.pullToRefreshLayout = null;
    target.recyclerView = null;
    target.emptyLay = null;
  }
}
