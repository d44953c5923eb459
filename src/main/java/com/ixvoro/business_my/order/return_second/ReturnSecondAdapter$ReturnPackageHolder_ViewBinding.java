/*
 * Wires the seven views of a ReturnPackageHolder row into the holder: image, name, count, package
 * price, sale price, divider and parent layout. It clears them on unbind. Binding happens once per
 * holder, inside its constructor, before bindPackage sets the image and texts. unbind can run only
 * once because it nulls target before clearing the fields.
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

public class ReturnSecondAdapter$ReturnPackageHolder_ViewBinding implements Unbinder {
  private ReturnSecondAdapter.ReturnPackageHolder target;

  @UiThread
  public ReturnSecondAdapter$ReturnPackageHolder_ViewBinding(ReturnSecondAdapter.ReturnPackageHolder target,
      View source) {
    this.target = target;

    // Each call throws IllegalStateException with the quoted field name if the package-item layout
    // lacks the id or holds a different widget type.
    target.mImageUrl = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_package_item_imageUrl, "field 'mImageUrl'", ImageView.class);
    target.mTvSkuName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_package_item_tv_sku_name, "field 'mTvSkuName'", TextView.class);
    target.mTvSalesCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_package_item_tv_salesCount, "field 'mTvSalesCount'", TextView.class);
    target.mTvPackagePrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_package_item_tv_package_price, "field 'mTvPackagePrice'", TextView.class);
    target.mTvSaleprice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_package_item_tv_saleprice, "field 'mTvSaleprice'", TextView.class);
    // Untyped lookup: the divider is stored as a plain View.
    target.mVLine = Utils.findRequiredView(source, BusinessMyViewIds.view_my_order_detail_package_item_line, "field 'mVLine'");
    target.mLlParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_detail_package_item_parent, "field 'mLlParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnSecondAdapter.ReturnPackageHolder target = this.target;
    // After the first unbind target is null, so this guard makes a second call fail at once
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageUrl = null;
    target.mTvSkuName = null;
    target.mTvSalesCount = null;
    target.mTvPackagePrice = null;
    target.mTvSaleprice = null;
    target.mVLine = null;
    target.mLlParent = null;
  }
}
