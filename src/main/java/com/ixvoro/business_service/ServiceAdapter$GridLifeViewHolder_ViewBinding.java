/*
 * Binds a service grid cell's name text and icon into its view holder and wires a click on the
 * item layout to selectItem. unbind clears the fields, detaches the click listener and drops the
 * layout reference.
 */
package com.ixvoro.business_service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceAdapter$GridLifeViewHolder_ViewBinding implements Unbinder {
  private ServiceAdapter.GridLifeViewHolder target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View layoutView;

  @UiThread
  public ServiceAdapter$GridLifeViewHolder_ViewBinding(final ServiceAdapter.GridLifeViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, ViewIds.view_life_item_tv_name, "field 'mTvName'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, ViewIds.view_life_item_iv_icon, "field 'mIvIcon'", ImageView.class);
    view = Utils.findRequiredView(source, ViewIds.view_life_item_layout, "method 'selectItem'");
    layoutView = view;
    // The debouncing listener ignores further clicks fired before its reset runs, so rapid taps
    // call selectItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAdapter.GridLifeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvIcon = null;

    // Removing the listener releases the anonymous listener, which holds the view holder.
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
