/*
 * Fills the activity's toolbar, list, refresh-layout, cart-count and empty-state fields by looking
 * up each view by id in the given root view. On unbind it sets them all back to null so the
 * activity no longer holds its views. The constructor must run first, and unbind may run only
 * once.
 */
package com.ixvoro.business_home.rebate;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

public class OrderRebateActivity_ViewBinding implements Unbinder {

	/**
	 * Bound activity; set to null by unbind, which is how a second unbind call is detected.
	 */
	private OrderRebateActivity activity;

	@UiThread
	public OrderRebateActivity_ViewBinding(OrderRebateActivity target, View source) {
		this.activity = target;
		// Each lookup throws if the id is not found in source or the view is not of the given
		// class; the quoted field name is used in that error message.
		target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.activity_order_rebate_toolbar, "field 'toolbar'", Toolbar.class);
		target.swipeTarget = Utils.findRequiredViewAsType(source, ResourceIds.swipe_target, "field 'swipeTarget'", RecyclerView.class);
		target.rebateSf = Utils.findRequiredViewAsType(source, ResourceIds.activity_order_rebate_sf, "field 'rebateSf'", SwipeToRefreshLayout.class);
		target.tvCartNum = Utils.findRequiredViewAsType(source, ResourceIds.activity_order_rebate_cart_num_text, "field 'tvCartNum'", TextView.class);
		target.llCartNum = Utils.findRequiredViewAsType(source, ResourceIds.activity_order_rebate_cart_num_layout, "field 'llCartNum'", RelativeLayout.class);
		target.rlActive = Utils.findRequiredViewAsType(source, ResourceIds.activity_order_rebate_rl_active, "field 'rlActive'", RelativeLayout.class);
		target.llEmpty = Utils.findRequiredViewAsType(source, ResourceIds.activity_order_rebate_ll_empty, "field 'llEmpty'", LinearLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		OrderRebateActivity target = activity;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		activity = null;

		target.toolbar = null;
		target.swipeTarget = null;
		target.rebateSf = null;
		target.tvCartNum = null;
		target.llCartNum = null;
		target.rlActive = null;
		target.llEmpty = null;
	}
}
