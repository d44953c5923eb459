/*
 * Fills and clears the four view fields of CartBenefitChooseActivity. The constructor finds each
 * view in the source by resource id and casts it to the field's type, and unbind sets every field
 * back to null.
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

public class CartBenefitChooseActivity_ViewBinding implements Unbinder {
  private CartBenefitChooseActivity target;

  @UiThread
  public CartBenefitChooseActivity_ViewBinding(CartBenefitChooseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is absent or of another type, naming the quoted
    // field in its message.
    target.tvDefault = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_benefit_choose_default, "field 'tvDefault'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_benefit_choose_toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_benefit_choose_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, ResourceIds.activity_cart_benefit_choose_tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartBenefitChooseActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefault = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.tvConfirm = null;
  }
}
