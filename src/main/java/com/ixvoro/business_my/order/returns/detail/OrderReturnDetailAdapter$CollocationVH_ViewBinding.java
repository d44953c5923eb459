/*
 * Wires the eight views of a collocation row in OrderReturnDetailAdapter.CollocationVH and later
 * releases them. ButterKnife.bind in the holder's constructor reaches this class. The constructor
 * assigns each field from the row's view tree, and unbind drops the references on the holder.
 */
package com.ixvoro.business_my.order.returns.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderReturnDetailAdapter$CollocationVH_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it becomes null after the first unbind.
   */
  private OrderReturnDetailAdapter.CollocationVH target;

  @UiThread
  public OrderReturnDetailAdapter$CollocationVH_ViewBinding(OrderReturnDetailAdapter.CollocationVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another class. A layout change therefore fails at bind time instead
    // of leaving a null field.
    target.mImageUrl = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_imageUrl, "field 'mImageUrl'", ImageView.class);
    target.mTvSkuName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_sku_name, "field 'mTvSkuName'", TextView.class);
    target.mSpecifications = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_specifications, "field 'mSpecifications'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_tv_count, "field 'mTvCount'", TextView.class);
    target.mTvSaleprice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_tv_saleprice, "field 'mTvSaleprice'", TextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_parent, "field 'mParent'", LinearLayout.class);
    // mViewLine is looked up as a plain View, so any view class under this id is accepted.
    target.mViewLine = Utils.findRequiredView(source, BusinessMyViewIds.view_my_order_detail_collocation_item_view_line, "field 'mViewLine'");
    target.tvSelfTag = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_tv_self, "field 'tvSelfTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnDetailAdapter.CollocationVH target = this.target;
    // Guards against a second unbind: the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer references the
    // row's views.
    target.mImageUrl = null;
    target.mTvSkuName = null;
    target.mSpecifications = null;
    target.mTvCount = null;
    target.mTvSaleprice = null;
    target.mParent = null;
    target.mViewLine = null;
    target.tvSelfTag = null;
  }
}
