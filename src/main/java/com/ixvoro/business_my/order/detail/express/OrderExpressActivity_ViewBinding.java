/*
 * Finds the toolbar, the express-code label, the copy button and the two lists of the express
 * screen by id and stores them in the activity, throwing if any is absent or of the wrong type.
 * unbind nulls them and may be called only once.
 */
package com.ixvoro.business_my.order.detail.express;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderExpressActivity_ViewBinding implements Unbinder {
  private OrderExpressActivity target;

  @UiThread
  public OrderExpressActivity_ViewBinding(OrderExpressActivity target, View source) {
    this.target = target;

    // Unlike the order-detail screen, this binding uses the shared toolbar id.
    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvExpCode = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_express_tv_exp_code, "field 'tvExpCode'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_express_tv_copy, "field 'tvCopy'", TextView.class);
    target.rvPackage = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_express_rv_package, "field 'rvPackage'", RecyclerView.class);
    target.rvNodes = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_express_rv_nodes, "field 'rvNodes'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into an IllegalStateException rather than a
    // silent repeat.
    this.target = null;

    target.toolbar = null;
    target.tvExpCode = null;
    target.tvCopy = null;
    target.rvPackage = null;
    target.rvNodes = null;
  }
}
