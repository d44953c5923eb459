/*
 * Looks up the eight views of a ReturnCollocationHolder row (image, name, specifications, count,
 * price, divider, parent layout and tag) and stores them in the holder's fields, then clears them
 * all on unbind. The holder's constructor triggers the lookup through ButterKnife.bind before
 * bindCollocation ever writes to these views, so the fields are non-null for as long as the
 * binding lives. unbind reads target into a local, nulls the shared reference, and only then
 * clears the fields.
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

public class ReturnSecondAdapter$ReturnCollocationHolder_ViewBinding implements Unbinder {
  private ReturnSecondAdapter.ReturnCollocationHolder target;

  @UiThread
  public ReturnSecondAdapter$ReturnCollocationHolder_ViewBinding(
      ReturnSecondAdapter.ReturnCollocationHolder target, View source) {
    this.target = target;

    target.mImageUrl = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_imageUrl, "field 'mImageUrl'", ImageView.class);
    target.mTvSkuName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_sku_name, "field 'mTvSkuName'", TextView.class);
    target.mTvSpecifications = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_specifications, "field 'mTvSpecifications'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_tv_count, "field 'mTvCount'", TextView.class);
    target.mTvSaleprice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_tv_saleprice, "field 'mTvSaleprice'", TextView.class);
    // Fetched as a plain View without a type check; the holder only toggles its visibility.
    target.mViewLine = Utils.findRequiredView(source, BusinessMyViewIds.view_my_order_detail_collocation_item_view_line, "field 'mViewLine'");
    target.mLlParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_parent, "field 'mLlParent'", LinearLayout.class);
    target.tvSelfTag = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_collocation_item_tv_self, "field 'tvSelfTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnSecondAdapter.ReturnCollocationHolder target = this.target;
    // Guards against unbinding twice, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageUrl = null;
    target.mTvSkuName = null;
    target.mTvSpecifications = null;
    target.mTvCount = null;
    target.mTvSaleprice = null;
    target.mViewLine = null;
    target.mLlParent = null;
    target.tvSelfTag = null;
  }
}
