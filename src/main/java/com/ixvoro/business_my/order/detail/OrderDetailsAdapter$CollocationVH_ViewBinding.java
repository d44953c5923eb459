/*
 * Wires the ten views of a collocation row into CollocationVH. These are the image, name,
 * specifications, count, price, clickable parent, divider, shortage row and its price, and the tag
 * text. The constructor looks up each view by id in the row's root and assigns it straight into
 * the holder's package-visible fields. unbind reverses this once, leaving the holder with null
 * view fields.
 */
package com.ixvoro.business_my.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderDetailsAdapter$CollocationVH_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.CollocationVH holder;

  /**
   * Every id is required. A layout that lacks one of them, or holds it as a different widget type,
   * fails here with an exception naming the field, not later inside CollocationVH.bind.
   */
  @UiThread
  public OrderDetailsAdapter$CollocationVH_ViewBinding(OrderDetailsAdapter.CollocationVH holder, View source) {
    this.holder = holder;
    holder.mImageUrl = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_imageUrl, "field 'mImageUrl'", ImageView.class);
    holder.mTvSkuName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_sku_name, "field 'mTvSkuName'", TextView.class);
    holder.mSpecifications = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_specifications, "field 'mSpecifications'", TextView.class);
    holder.mTvCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_tv_count, "field 'mTvCount'", TextView.class);
    holder.mTvSaleprice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_tv_saleprice, "field 'mTvSaleprice'", TextView.class);
    holder.mParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_parent, "field 'mParent'", LinearLayout.class);
    // mViewLine is fetched untyped because the holder keeps it as a plain View. CollocationVH.bind
    // only switches its visibility, based on the next list item and the shortage amount.
    holder.mViewLine = Utils.findRequiredView(source, BusinessMyViewIds.view_my_order_detail_collocation_item_view_line, "field 'mViewLine'");
    holder.mLlShortageParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_ll_shortage_parent, "field 'mLlShortageParent'", LinearLayout.class);
    holder.mTvShortagePrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_tv_shortage_price, "field 'mTvShortagePrice'", TextView.class);
    holder.tvSelfTag = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_tv_self, "field 'tvSelfTag'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The null test turns a second unbind into an IllegalStateException, because the first call
    // has already cleared this.holder.
    OrderDetailsAdapter.CollocationVH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.mImageUrl = null;
    holder.mTvSkuName = null;
    holder.mSpecifications = null;
    holder.mTvCount = null;
    holder.mTvSaleprice = null;
    holder.mParent = null;
    holder.mViewLine = null;
    holder.mLlShortageParent = null;
    holder.mTvShortagePrice = null;
    holder.tvSelfTag = null;
  }
}
