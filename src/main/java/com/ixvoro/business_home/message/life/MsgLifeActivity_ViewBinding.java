/*
 * Binds the four view fields of MsgLifeActivity from its inflated layout and clears them again.
 * The constructor looks up each view by resource id and checks it against the field's type,
 * putting the quoted field name in the error when the view is missing. unbind nulls the same
 * fields. It may run only once, because it clears target first and a second call throws.
 */
package com.ixvoro.business_home.message.life;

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

public class MsgLifeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MsgLifeActivity target;

  @UiThread
  public MsgLifeActivity_ViewBinding(MsgLifeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipe = Utils.findRequiredViewAsType(source, ResourceIds.swipe_to_load_layout, "field 'swipe'", SwipeToRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, ResourceIds.swipe_target, "field 'rv'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, ResourceIds.activity_msg_life_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgLifeActivity target = this.target;
    // A second unbind fails here instead of writing null to the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipe = null;
    target.rv = null;
    target.llEmpty = null;
  }
}
