/*
 * Fills HeadlineHomeActivity's toolbar, refresh layout, list and empty-placeholder fields from the
 * inflated layout, and clears them on unbind. Each lookup checks the view's type and throws,
 * naming the field, if the id is missing or the type differs. The binder keeps its target only
 * until unbind.
 */
package com.ixvoro.business_home.headline;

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

public class HeadlineHomeActivity_ViewBinding implements Unbinder {
  private HeadlineHomeActivity target;

  @UiThread
  public HeadlineHomeActivity_ViewBinding(HeadlineHomeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.sf = Utils.findRequiredViewAsType(source, ResourceIds.activity_headline_home_sf, "field 'sf'", SwipeToRefreshLayout.class);
    // The RecyclerView is found under the shared swipe_target id, not an id specific to this
    // activity.
    target.rv = Utils.findRequiredViewAsType(source, ResourceIds.swipe_target, "field 'rv'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, ResourceIds.activity_head_line_ll_empty_parent, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlineHomeActivity target = this.target;
    // Because target is nulled just after this check, a repeated unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sf = null;
    target.rv = null;
    target.llEmpty = null;
  }
}
