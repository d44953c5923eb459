/*
 * Copies the popup's five views from the inflated layout into its fields and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, which throws if the id is missing or the view
 * has another type; the quoted field name appears in that error message.
 */
package com.ixvoro.business_cart.ui.view;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartNoSkuPop_ViewBinding implements Unbinder {
  private CartNoSkuPop target;

  @UiThread
  public CartNoSkuPop_ViewBinding(CartNoSkuPop target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.activity_no_sku_prompt_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTips = Utils.findRequiredViewAsType(source, ResourceIds.activity_my_order_return_first_tv_tips, "field 'tvTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.activity_no_sku_prompt_rv_list, "field 'recyclerView'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, ResourceIds.activity_no_sku_prompt_tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, ResourceIds.activity_no_sku_prompt_tv_modify, "field 'tvModify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartNoSkuPop target = this.target;
    // A second unbind throws, because target is cleared on the first call. After unbind, the
    // popup's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTips = null;
    target.recyclerView = null;
    target.tvCancel = null;
    target.tvModify = null;
  }
}
