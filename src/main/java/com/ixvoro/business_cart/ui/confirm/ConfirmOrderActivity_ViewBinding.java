/*
 * Binds the six views that ConfirmOrderActivity declares with @BindView to their resource ids when
 * it is constructed, and clears them again on unbind. The instance holds the activity only until
 * unbind, which can succeed once.
 */
package com.ixvoro.business_cart.ui.confirm;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is absent or of the wrong type; the quoted field name
    // goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.activity_confirm_order_rv, "field 'recyclerView'", RecyclerView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, ResourceIds.activity_confirm_order_tv_warning, "field 'tvWarning'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, ResourceIds.activity_confirm_order_tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvActualAmount = Utils.findRequiredViewAsType(source, ResourceIds.activity_confirm_order_tv_actualAmount, "field 'tvActualAmount'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, ResourceIds.activity_confirm_order_tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views after unbinding.
    target.toolbar = null;
    target.recyclerView = null;
    target.tvWarning = null;
    target.tvOrderCount = null;
    target.tvActualAmount = null;
    target.tvConfirm = null;
  }
}
