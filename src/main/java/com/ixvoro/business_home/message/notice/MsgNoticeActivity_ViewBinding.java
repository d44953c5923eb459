/*
 * Binds the four view fields of MsgNoticeActivity from its inflated layout and clears them again.
 * The constructor finds each view by resource id and checks its type, using the quoted field name
 * in the error if a view is missing. unbind nulls those fields and clears target first. A second
 * unbind therefore throws instead of running twice.
 */
package com.ixvoro.business_home.message.notice;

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

public class MsgNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MsgNoticeActivity target;

  @UiThread
  public MsgNoticeActivity_ViewBinding(MsgNoticeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipe = Utils.findRequiredViewAsType(source, ResourceIds.swipe_to_load_layout, "field 'swipe'", SwipeToRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, ResourceIds.swipe_target, "field 'rv'", RecyclerView.class);
    // The empty layout's id is specific to this screen, while the toolbar, swipe and list ids are
    // shared names.
    target.llEmpty = Utils.findRequiredViewAsType(source, ResourceIds.activity_msg_notice_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgNoticeActivity target = this.target;
    // Reached only on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipe = null;
    target.rv = null;
    target.llEmpty = null;
  }
}
