/*
 * Binds the cart screen's views into the fields of a CartFragment and later releases them. The
 * constructor looks up each view by resource id inside the given root view and stores it, cast to
 * the field's widget type, directly on the fragment. unbind then drops every one of those
 * references along with the link to the fragment itself. Construction comes first, unbind may run
 * only once after it, and both are marked for the UI thread.
 */
package com.ixvoro.business_cart.ui;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; finding null here is how a second unbind call is detected.
   */
  private CartFragment target;

  @UiThread
  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view is not of the given class, so layout ids and field types must stay in step.
    target.rlActivityTitle = Utils.findRequiredViewAsType(source, ResourceIds.cart_fragment_rl_for_activity, "field 'rlActivityTitle'", RelativeLayout.class);
    target.tvActivityEdit = Utils.findRequiredViewAsType(source, ResourceIds.cart_fragment_tv_edit_for_activity, "field 'tvActivityEdit'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.cvFragmentTitle = Utils.findRequiredViewAsType(source, ResourceIds.cart_fragment_cv_for_fragment, "field 'cvFragmentTitle'", CardView.class);
    target.tvFragmentEdit = Utils.findRequiredViewAsType(source, ResourceIds.cart_fragment_tv_edit_for_fragment, "field 'tvFragmentEdit'", TextView.class);
    target.sfRefresh = Utils.findRequiredViewAsType(source, ResourceIds.cart_fragment_sf_refresh, "field 'sfRefresh'", SwipeToRefreshLayout.class);
    // The list is found under the swipe_target id rather than a cart_fragment id, so the layout
    // must give its RecyclerView that id.
    target.rvSku = Utils.findRequiredViewAsType(source, ResourceIds.swipe_target, "field 'rvSku'", RecyclerView.class);
    target.tvRectionWarning = Utils.findRequiredViewAsType(source, ResourceIds.cart_fragment_tv_rection_warning, "field 'tvRectionWarning'", TextView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, ResourceIds.cart_fragment_cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.llAllOperation = Utils.findRequiredViewAsType(source, ResourceIds.cart_fragment_ll_select_all, "field 'llAllOperation'", LinearLayout.class);
    target.cbOperation = Utils.findRequiredViewAsType(source, ResourceIds.cart_fragment_cb, "field 'cbOperation'", CheckBox.class);
    target.tvTag = Utils.findRequiredViewAsType(source, ResourceIds.cart_fragment_tv_amount_tag, "field 'tvTag'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, ResourceIds.cart_fragment_tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, ResourceIds.cart_fragment_tv_pay, "field 'tvPay'", TextView.class);
    target.llBase = Utils.findRequiredViewAsType(source, ResourceIds.cart_fragment_ll_base, "field 'llBase'", LinearLayout.class);
    target.llNetError = Utils.findRequiredViewAsType(source, ResourceIds.cart_fragment_ll_net_error, "field 'llNetError'", LinearLayout.class);
    target.tvReload = Utils.findRequiredViewAsType(source, ResourceIds.cart_fragment_tv_reload, "field 'tvReload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before the views are, which makes any later
    // call hit the exception below.
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding views after its layout is gone; code that
    // reads these fields after unbind will get null.
    target.rlActivityTitle = null;
    target.tvActivityEdit = null;
    target.toolbar = null;
    target.cvFragmentTitle = null;
    target.tvFragmentEdit = null;
    target.sfRefresh = null;
    target.rvSku = null;
    target.tvRectionWarning = null;
    target.clBottom = null;
    target.llAllOperation = null;
    target.cbOperation = null;
    target.tvTag = null;
    target.tvAmount = null;
    target.tvPay = null;
    target.llBase = null;
    target.llNetError = null;
    target.tvReload = null;
  }
}
