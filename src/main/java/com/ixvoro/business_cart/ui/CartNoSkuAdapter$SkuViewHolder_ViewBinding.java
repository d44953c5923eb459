/*
 * Attaches the views of one row for an item that cannot be bought as requested to a
 * CartNoSkuAdapter.SkuViewHolder, and detaches them again. The constructor finds nine views by id
 * in the row's root and writes them into the holder's fields. unbind clears the holder link and
 * then each field. unbind is allowed once; a second call throws.
 */
package com.ixvoro.business_cart.ui;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartNoSkuAdapter$SkuViewHolder_ViewBinding implements Unbinder {
  private CartNoSkuAdapter.SkuViewHolder target;

  @UiThread
  public CartNoSkuAdapter$SkuViewHolder_ViewBinding(CartNoSkuAdapter.SkuViewHolder target,
      View source) {
    this.target = target;

    // Like every lookup here, this throws with the quoted field name if the id is missing or the
    // view has another type; the image and text ids carry a search-list prefix, so the row layout
    // must reuse those ids.
    target.image = Utils.findRequiredViewAsType(source, ResourceIds.view_text_search_list_item_image, "field 'image'", ImageView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, ResourceIds.view_text_search_list_item_tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, ResourceIds.view_text_search_list_item_content, "field 'tvContent'", TextView.class);
    target.tvOldCount = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_no_sku_prompt_tv_old_count, "field 'tvOldCount'", TextView.class);
    target.tvNewCount = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_no_sku_prompt_tv_new_count, "field 'tvNewCount'", TextView.class);
    target.llOperateCount = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_no_sku_prompt_ll_operate_count, "field 'llOperateCount'", LinearLayout.class);
    target.tvLimitOperateCount = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_no_sku_prompt_tv_limit_operate_count, "field 'tvLimitOperateCount'", TextView.class);
    target.ivCorner = Utils.findRequiredViewAsType(source, ResourceIds.view_cart_no_sku_prompt_sku_iv_corner, "field 'ivCorner'", ImageView.class);
    // The divider is taken as a plain View with no cast, since only its visibility is changed.
    target.divider = Utils.findRequiredView(source, ResourceIds.view_cart_no_sku_prompt_divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CartNoSkuAdapter.SkuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind finds null and throws.
    this.target = null;

    target.image = null;
    target.tvSpecifications = null;
    target.tvContent = null;
    target.tvOldCount = null;
    target.tvNewCount = null;
    target.llOperateCount = null;
    target.tvLimitOperateCount = null;
    target.ivCorner = null;
    target.divider = null;
  }
}
