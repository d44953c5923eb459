/*
 * Fills ScanSearchActivity's seven view fields from a root view and clears them again. The
 * constructor looks up each id in source, checks its type and assigns it to the matching field;
 * unbind sets every field and the stored target to null, after which a second unbind throws.
 */
package com.ixvoro.business_home.scan;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScanSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as cleared.
   */
  private ScanSearchActivity target;

  @UiThread
  public ScanSearchActivity_ViewBinding(ScanSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or the view has
    // another type, so a layout change fails here rather than later.
    target.ivBack = Utils.findRequiredViewAsType(source, ResourceIds.activity_scan_search_iv_back, "field 'ivBack'", ImageView.class);
    target.ivLight = Utils.findRequiredViewAsType(source, ResourceIds.activity_scan_search_iv_light, "field 'ivLight'", ImageView.class);
    target.clCart = Utils.findRequiredViewAsType(source, ResourceIds.activity_scan_search_cl_cart, "field 'clCart'", ConstraintLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, ResourceIds.activity_scan_search_tv_amount, "field 'tvAmount'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, ResourceIds.activity_scan_search_rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, ResourceIds.activity_scan_search_iv_pic, "field 'ivPic'", ImageView.class);
    target.ivCodePreview = Utils.findRequiredViewAsType(source, ResourceIds.iv_code_preview, "field 'ivCodePreview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanSearchActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivLight = null;
    target.clCart = null;
    target.tvAmount = null;
    target.rlRoot = null;
    target.ivPic = null;
    target.ivCodePreview = null;
  }
}
