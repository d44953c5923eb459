/*
 * Looks up each required view of the order-detail screen by id in the given root view and stores
 * it in the matching activity field, then clears those fields again on unbind. Construction must
 * come after the layout is in place, because every lookup uses findRequiredViewAsType, which
 * throws when an id is missing or the view has the wrong type. The target reference is the only
 * state. Unbind may run once, because a second call finds the target null and throws.
 */
package com.ixvoro.business_my.order.detail;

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

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind. Null afterwards marks the binding as
   * released.
   */
  private OrderDetailsActivity target;

  /**
   * Each string argument below is used only in the error message that names the field whose view
   * could not be found or cast.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // Toolbar is the androidx appcompat class, so the layout must use that widget or the type
    // check fails.
    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_detail_toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_detail_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_detail_tv_countdown, "field 'tvCountDown'", TextView.class);
    target.llTimeParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_detail_ll_time_parent, "field 'llTimeParent'", LinearLayout.class);
    target.tvBottomActualAmount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_detail_tv_bottom_actualAmount, "field 'tvBottomActualAmount'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_detail_tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvCancelFail = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_detail_tv_cancel_fail, "field 'tvCancelFail'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_detail_tv_pay, "field 'tvPay'", TextView.class);
    target.tvAffirmDeliver = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_detail_tv_affirm_deliver, "field 'tvAffirmDeliver'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_detail_tv_buy, "field 'tvBuy'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_detail_tv_return, "field 'tvReturn'", TextView.class);
    target.tvCheckReturn = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_detail_tv_check_return, "field 'tvCheckReturn'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_detail_tv_comment, "field 'tvComment'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_detail_ll_content, "field 'llContent'", LinearLayout.class);
    target.tvLoadAgain = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_detail_tv_load_again, "field 'tvLoadAgain'", TextView.class);
    target.rlError = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_detail_rl_error, "field 'rlError'", RelativeLayout.class);
    // These two ids come from the activity_my_order_detail group rather than
    // activity_order_detail, so renaming either id set means updating them separately.
    target.mLlReturnNumber = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_ll_return_number, "field 'mLlReturnNumber'", LinearLayout.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tv_order_number, "field 'mTvOrderNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so it can be checked and nulled before the view fields are
    // cleared.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of nulling the fields twice.
    this.target = null;

    // Dropping every view reference stops the activity from holding the old layout. These fields
    // must not be used after this point.
    target.toolbar = null;
    target.recyclerview = null;
    target.tvCountDown = null;
    target.llTimeParent = null;
    target.tvBottomActualAmount = null;
    target.tvCancel = null;
    target.tvCancelFail = null;
    target.tvPay = null;
    target.tvAffirmDeliver = null;
    target.tvBuy = null;
    target.tvReturn = null;
    target.tvCheckReturn = null;
    target.tvComment = null;
    target.llContent = null;
    target.tvLoadAgain = null;
    target.rlError = null;
    target.mLlReturnNumber = null;
    target.mTvOrderNumber = null;
  }
}
