/*
 * Attaches the summary header row's three TextViews and its LinearLayout to the holder's fields,
 * checking each view's class. On unbind it sets them back to null, so the holder stops referring
 * to the row's views.
 */
package com.ixvoro.business_my.order.order_fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.HeadViewHolder target;

  @UiThread
  public OrderAdapter$HeadViewHolder_ViewBinding(OrderAdapter.HeadViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row or names a view of another class; the
    // quoted text names the field in that error.
    target.mTvNum = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_complete_header_cell_item_tv_num, "field 'mTvNum'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_complete_header_cell_item_tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvSelfPrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_complete_header_cell_item_tv_self_price, "field 'mTvSelfPrice'", TextView.class);
    target.mLay = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_complete_header_cell_item_lay, "field 'mLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.HeadViewHolder target = this.target;
    // unbind works once: the target reference is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mTvPrice = null;
    target.mTvSelfPrice = null;
    target.mLay = null;
  }
}
