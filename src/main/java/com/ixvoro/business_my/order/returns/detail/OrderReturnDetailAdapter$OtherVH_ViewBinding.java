/*
 * Binds the remark text and its surrounding panel for OrderReturnDetailAdapter.OtherVH when the
 * holder calls ButterKnife.bind. unbind clears both fields once.
 */
package com.ixvoro.business_my.order.returns.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderReturnDetailAdapter$OtherVH_ViewBinding implements Unbinder {
  private OrderReturnDetailAdapter.OtherVH target;

  @UiThread
  public OrderReturnDetailAdapter$OtherVH_ViewBinding(OrderReturnDetailAdapter.OtherVH target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view has the wrong
    // class.
    target.tvRemark = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_tv_remark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_return_order_detail_linear_remark, "field 'llRemark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnDetailAdapter.OtherVH target = this.target;
    // A repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemark = null;
    target.llRemark = null;
  }
}
