/*
 * Fills the five view fields of a MsgHomeAdapter.MsgVH row holder from its item view and clears
 * them on unbind; MsgVH.bindData writes to all five.
 */
package com.ixvoro.business_home.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.drawable2.ResourceIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MsgHomeAdapter$MsgVH_ViewBinding implements Unbinder {
  private MsgHomeAdapter.MsgVH target;

  @UiThread
  public MsgHomeAdapter$MsgVH_ViewBinding(MsgHomeAdapter.MsgVH target, View source) {
    this.target = target;

    // Each field is found by id inside the row view, not the whole screen, and the lookup throws
    // if the view is absent or of a different class.
    target.ivIcon = Utils.findRequiredViewAsType(source, ResourceIds.view_my_message_item_iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, ResourceIds.view_my_message_item_tv_new_count, "field 'tvNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, ResourceIds.view_my_message_item_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, ResourceIds.view_my_message_item_tv_msg_time, "field 'tvTime'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, ResourceIds.view_my_message_item_tv_last_msg, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgHomeAdapter.MsgVH target = this.target;
    // Calling unbind twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvNum = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvMessage = null;
  }
}
