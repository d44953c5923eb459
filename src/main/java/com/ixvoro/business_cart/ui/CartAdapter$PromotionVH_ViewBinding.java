/*
 * Binds the eight views of a cart promotion header row into a CartAdapter.PromotionVH holder and
 * clears them in unbind. The constructor looks up each view once, by an adapter_cart_promotion
 * resource id. unbind nulls the stored target first, then each field, and throws if called again.
 */
package com.ixvoro.business_cart.ui;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartAdapter$PromotionVH_ViewBinding implements Unbinder {
  private CartAdapter.PromotionVH target;

  @UiThread
  public CartAdapter$PromotionVH_ViewBinding(CartAdapter.PromotionVH target, View source) {
    this.target = target;

    // If an id is not found in source, or the view found has another widget class,
    // findRequiredViewAsType throws an IllegalStateException whose message names the field.
    target.llUseless = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_promotion_ll_useless, "field 'llUseless'", LinearLayout.class);
    target.ivTriangle = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_promotion_iv_triangle, "field 'ivTriangle'", ImageView.class);
    // The field names do not follow the ids here: tvName comes from the description id, and tvHint
    // comes from the mismatch id.
    target.tvName = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_promotion_tv_description, "field 'tvName'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_promotion_tv_mismatch, "field 'tvHint'", TextView.class);
    target.ivMismatch = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_promotion_iv_mismatch, "field 'ivMismatch'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_promotion_tv_status, "field 'tvStatus'", TextView.class);
    target.clBase = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_promotion_cl_base, "field 'clBase'", ConstraintLayout.class);
    target.llStrokeLine = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_promotion_ll_stroke_line, "field 'llStrokeLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.PromotionVH target = this.target;
    // This guard makes unbind single-use; the same message is thrown by every binding in this
    // package.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUseless = null;
    target.ivTriangle = null;
    target.tvName = null;
    target.tvHint = null;
    target.ivMismatch = null;
    target.tvStatus = null;
    target.clBase = null;
    target.llStrokeLine = null;
  }
}
