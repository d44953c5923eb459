/*
 * Looks up the fourteen views of one return-list row in the row's root view and assigns them to
 * the holder's fields; unbind sets every field back to null. The holder is kept only between
 * construction and the first unbind, after which unbind throws.
 */
package com.ixvoro.business_my.order.return_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderReturnListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private OrderReturnListAdapter.ItemViewHolder target;

  @UiThread
  public OrderReturnListAdapter$ItemViewHolder_ViewBinding(OrderReturnListAdapter.ItemViewHolder target,
      View source) {
    // The holder's constructor relies on these assignments, since it attaches its click listener
    // to mLlParent right after binding.
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type fails immediately, naming
    // the field in the message, so the row layout must contain all fourteen ids.
    target.mTvDate = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_return_list_item_tv_date, "field 'mTvDate'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_return_list_item_tv_status, "field 'mTvStatus'", TextView.class);
    // Each image slot comes as a pair: the ImageView receives the picture and its LinearLayout is
    // what the adapter shows or hides.
    target.mIvFirst = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_return_list_item_ivFirst, "field 'mIvFirst'", ImageView.class);
    target.mLayFirst = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_return_list_item_layFirst, "field 'mLayFirst'", LinearLayout.class);
    target.mIvSecond = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_return_list_item_ivSecond, "field 'mIvSecond'", ImageView.class);
    target.mLaySecond = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_return_list_item_laySecond, "field 'mLaySecond'", LinearLayout.class);
    target.mIvThird = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_return_list_item_ivThird, "field 'mIvThird'", ImageView.class);
    target.mLayThird = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_return_list_item_layThird, "field 'mLayThird'", LinearLayout.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_return_list_item_tvCount, "field 'mTvCount'", TextView.class);
    target.mTvReturnCode = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_return_list_item_tv_return_code, "field 'mTvReturnCode'", TextView.class);
    target.mTvActualAmount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_return_list_item_tvActualAmount, "field 'mTvActualAmount'", TextView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_return_list_item_ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.mTvReturnMoney = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_return_list_item_tv_return_money, "field 'mTvReturnMoney'", TextView.class);
    // Wraps the refund amount row, which the adapter hides for some statuses.
    target.mLlMoneyParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_return_list_item_ll_money_parent, "field 'mLlMoneyParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnListAdapter.ItemViewHolder target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvStatus = null;
    target.mIvFirst = null;
    target.mLayFirst = null;
    target.mIvSecond = null;
    target.mLaySecond = null;
    target.mIvThird = null;
    target.mLayThird = null;
    target.mTvCount = null;
    target.mTvReturnCode = null;
    target.mTvActualAmount = null;
    target.mLlParent = null;
    target.mTvReturnMoney = null;
    target.mLlMoneyParent = null;
  }
}
