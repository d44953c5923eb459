/*
 * Resolves the eleven views of a ReturnItemHolder row from the row view and hands them to the
 * holder: image, exchange-voucher and gift labels, name, specifications, count, unit price,
 * amount, divider, parent layout and self tag. It releases them again on unbind. The ids belong to
 * the sku-list-item layout that the adapter inflates for view type 4. ButterKnife.bind in the
 * holder's constructor creates this binding, so every lookup must succeed before bindSku can run.
 */
package com.ixvoro.business_my.order.return_second;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ReturnSecondAdapter$ReturnItemHolder_ViewBinding implements Unbinder {
  private ReturnSecondAdapter.ReturnItemHolder target;

  @UiThread
  public ReturnSecondAdapter$ReturnItemHolder_ViewBinding(ReturnSecondAdapter.ReturnItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its class; the quoted field text
    // appears in the exception thrown when either step fails.
    target.mImageUrl = Utils.findRequiredViewAsType(source,
        BusinessMyViewIds.view_my_order_detail_sku_list_item_imageUrl, "field 'mImageUrl'", ImageView.class);
    target.mTvExchangeVoucher = Utils.findRequiredViewAsType(source,
        BusinessMyViewIds.view_my_order_detail_sku_list_item_tv_exchange_voucher, "field 'mTvExchangeVoucher'", TextView.class);
    target.mTvGift = Utils.findRequiredViewAsType(source,
        BusinessMyViewIds.view_my_order_detail_sku_list_item_gift, "field 'mTvGift'", TextView.class);

    target.mTvSkuName = Utils.findRequiredViewAsType(source,
        BusinessMyViewIds.view_my_order_detail_sku_list_item_sku_name, "field 'mTvSkuName'", TextView.class);
    target.mTvSpecifications = Utils.findRequiredViewAsType(source,
        BusinessMyViewIds.view_my_order_detail_sku_list_item_specifications, "field 'mTvSpecifications'", TextView.class);
    target.mTvSalesCount = Utils.findRequiredViewAsType(source,
        BusinessMyViewIds.view_my_order_detail_sku_list_item_salesCount, "field 'mTvSalesCount'", TextView.class);
    target.mTvSalesPrice = Utils.findRequiredViewAsType(source,
        BusinessMyViewIds.view_my_order_detail_sku_list_item_salesPrice, "field 'mTvSalesPrice'", TextView.class);
    target.mTvActualAmount = Utils.findRequiredViewAsType(source,
        BusinessMyViewIds.view_my_order_detail_sku_list_item_actualAmount, "field 'mTvActualAmount'", TextView.class);
    // The divider is taken as a plain View, without the class check applied to the other fields.
    target.mVLine = Utils.findRequiredView(source,
        BusinessMyViewIds.view_my_order_detail_sku_list_item_line, "field 'mVLine'");
    target.mLlParent = Utils.findRequiredViewAsType(source,
        BusinessMyViewIds.view_my_order_detail_sku_list_item_parent, "field 'mLlParent'", LinearLayout.class);

    // Required like the rest: bindSku hides this tag on every bind, so the lookup must succeed.
    target.tvSelfTag = Utils.findRequiredViewAsType(source,
        BusinessMyViewIds.view_my_order_detail_sku_list_item_tv_self, "field 'tvSelfTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnSecondAdapter.ReturnItemHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageUrl = null;
    target.mTvExchangeVoucher = null;
    target.mTvGift = null;
    target.mTvSkuName = null;
    target.mTvSpecifications = null;
    target.mTvSalesCount = null;
    target.mTvSalesPrice = null;
    target.mTvActualAmount = null;
    target.mVLine = null;
    target.mLlParent = null;

    target.tvSelfTag = null;
  }
}
