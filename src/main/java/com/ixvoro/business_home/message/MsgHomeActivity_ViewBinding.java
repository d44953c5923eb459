/*
 * Fills MsgHomeActivity's toolbar and rv fields from the inflated layout and clears them again on
 * unbind.
 */
package com.ixvoro.business_home.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.drawable2.ResourceIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MsgHomeActivity_ViewBinding implements Unbinder {
  private MsgHomeActivity target;

  @UiThread
  public MsgHomeActivity_ViewBinding(MsgHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another class.
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, ResourceIds.activity_msg_home_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgHomeActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv = null;
  }
}
