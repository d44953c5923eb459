/*
 * Binds the remark row's views into RemarkVH: the remark text, its container, and the evaluation
 * tip text. RemarkVH.bind hides the container when the remark is empty and shows the tip only for
 * one progress and evaluation state. unbind clears all three fields once, and a repeat throws
 * IllegalStateException.
 */
package com.ixvoro.business_my.order.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderDetailsAdapter$RemarkVH_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.RemarkVH holder;

  /**
   * Both text views must be TextView instances and the container must be a LinearLayout, otherwise
   * the typed lookup throws.
   */
  @UiThread
  public OrderDetailsAdapter$RemarkVH_ViewBinding(OrderDetailsAdapter.RemarkVH holder, View source) {
    this.holder = holder;
    holder.tvRemark = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_buyer_remark_tv, "field 'tvRemark'", TextView.class);
    holder.llRemark = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_linear_remark, "field 'llRemark'", LinearLayout.class);
    holder.tvEvaluationTip = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tv_evaluation_tip, "field 'tvEvaluationTip'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderDetailsAdapter.RemarkVH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.tvRemark = null;
    holder.llRemark = null;
    holder.tvEvaluationTip = null;
  }
}
