/*
 * Binds the toolbar and recycler view of ConfirmOrderSkuActivity to their resource ids when it is
 * constructed, and nulls them on unbind, which can succeed once.
 */
package com.ixvoro.business_cart.ui.confirm;

import app.drawable2.ResourceIds;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfirmOrderSkuActivity_ViewBinding implements Unbinder {
  private ConfirmOrderSkuActivity target;

  @UiThread
  public ConfirmOrderSkuActivity_ViewBinding(ConfirmOrderSkuActivity target, View source) {
    this.target = target;

    // A missing view or wrong type fails here, with the quoted field name in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_confirm_order_sku_toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_confirm_order_sku_recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderSkuActivity target = this.target;
    // Calling unbind a second time throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerview = null;
  }
}
