/*
 * Fills ServiceFragment's five bound view fields from an inflated layout and clears them again.
 * The constructor looks up each view by ID and type; a missing or mismatched view fails with the
 * quoted field name. unbind nulls the same fields and can succeed only once per binding.
 */
package com.ixvoro.business_service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  @UiThread
  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking one of these IDs fails here rather than leaving
    // a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fragment_life_toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToRefreshLayout.class);
    target.mLlErrorParent = Utils.findRequiredViewAsType(source, R.id.network_error_ll_parent, "field 'mLlErrorParent'", LinearLayout.class);
    target.mTvLoadAgain = Utils.findRequiredViewAsType(source, R.id.network_error_tv_load_again, "field 'mTvLoadAgain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    // A second unbind call reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call is caught by the
    // check above.
    this.target = null;

    target.toolbar = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mLlErrorParent = null;
    target.mTvLoadAgain = null;
  }
}
