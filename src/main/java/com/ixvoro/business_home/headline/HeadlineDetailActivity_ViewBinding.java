/*
 * Fills HeadlineDetailActivity's toolbar and share-button fields from the inflated layout, and
 * clears both references on unbind. Each lookup throws, naming the field, if the id is missing or
 * the view's type does not match.
 */
package com.ixvoro.business_home.headline;

import app.drawable2.ResourceIds;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HeadlineDetailActivity_ViewBinding implements Unbinder {
  private HeadlineDetailActivity target;

  @UiThread
  public HeadlineDetailActivity_ViewBinding(HeadlineDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.clShare = Utils.findRequiredViewAsType(source, ResourceIds.activity_headline_detail_right_corner_cl_share, "field 'clShare'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlineDetailActivity target = this.target;
    // The first unbind nulls target, so any later call fails here rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.clShare = null;
  }
}
