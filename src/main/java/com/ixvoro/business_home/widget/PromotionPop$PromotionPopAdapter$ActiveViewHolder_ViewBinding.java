/*
 * ButterKnife binding for PromotionPop's ActiveViewHolder, created when the holder calls
 * ButterKnife.bind on its item view. The constructor finds the five row views by id and stores
 * them in the holder. unbind sets them to null and can be called only once.
 */
package com.ixvoro.business_home.widget;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PromotionPop$PromotionPopAdapter$ActiveViewHolder_ViewBinding implements Unbinder {
	private PromotionPop.PromotionPopAdapter.ActiveViewHolder target;

	@UiThread
	public PromotionPop$PromotionPopAdapter$ActiveViewHolder_ViewBinding(PromotionPop.PromotionPopAdapter.ActiveViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type, and the
		// quoted field name goes into that error.
		target.tvTag = Utils.findRequiredViewAsType(source, ResourceIds.view_product_active_item_tv_tag, "field 'tvTag'", TextView.class);
		target.tvContent = Utils.findRequiredViewAsType(source, ResourceIds.view_product_active_item_tv_content, "field 'tvContent'", TextView.class);
		// The divider is typed as a plain View, so it is looked up without a class check.
		target.divider = Utils.findRequiredView(source, ResourceIds.view_product_active_item_divider, "field 'divider'");
		target.ivMore = Utils.findRequiredViewAsType(source, ResourceIds.view_product_active_item_iv_more, "field 'ivMore'", ImageView.class);
		target.llActive = Utils.findRequiredViewAsType(source, ResourceIds.view_product_active_item_ll_active, "field 'llActive'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PromotionPop.PromotionPopAdapter.ActiveViewHolder target = this.target;
		// A second unbind throws because target was already cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTag = null;
		target.tvContent = null;
		target.divider = null;
		target.ivMore = null;
		target.llActive = null;
	}
}
