/*
 * Fills MsgBenefitActivity's toolbar, swipe container, recycler view and empty-state layout from
 * the inflated content, and clears those four fields on unbind.
 */
package com.ixvoro.business_home.message.benefit;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

public class MsgBenefitActivity_ViewBinding implements Unbinder {
  private MsgBenefitActivity target;

  @UiThread
  public MsgBenefitActivity_ViewBinding(MsgBenefitActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipe = Utils.findRequiredViewAsType(source, ResourceIds.swipe_to_load_layout, "field 'swipe'", SwipeToRefreshLayout.class);
    // Each lookup throws if the view is missing or has another class, so the layout must provide
    // all four ids.
    target.rv = Utils.findRequiredViewAsType(source, ResourceIds.swipe_target, "field 'rv'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, ResourceIds.activity_msg_benefit_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgBenefitActivity target = this.target;
    // Unbinding twice throws because target is cleared first; the views are released only after
    // that check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipe = null;
    target.rv = null;
    target.llEmpty = null;
  }
}
