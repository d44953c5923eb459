/*
 * Binds the six view fields of a ReturnFirstAdapter.CollcationHolder to the views of one inflated
 * bundle item row, and clears them again in unbind. Each lookup stores its view directly into the
 * holder field. unbind nulls the same fields and may run only once.
 */
package com.ixvoro.business_my.order.return_first;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ReturnFirstAdapter$CollcationHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private ReturnFirstAdapter.CollcationHolder target;

  @UiThread
  public ReturnFirstAdapter$CollcationHolder_ViewBinding(ReturnFirstAdapter.CollcationHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id under source, or a view of another class, throws an
    // exception that names the field.
    target.mIvImageUrl = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_collocation_item_iv_imageUrl, "field 'mIvImageUrl'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_collocation_item_tv_name, "field 'mTvName'", TextView.class);
    target.mTvSpecifications = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_collocation_item_tv_specifications, "field 'mTvSpecifications'", TextView.class);
    target.mTvSaleprice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_collocation_item_tv_saleprice, "field 'mTvSaleprice'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_collocation_item_tv_count, "field 'mTvCount'", TextView.class);
    target.tvSelfTag = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_collocation_item_tv_self, "field 'tvSelfTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnFirstAdapter.CollcationHolder target = this.target;
    // Because target is cleared before the fields are, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImageUrl = null;
    target.mTvName = null;
    target.mTvSpecifications = null;
    target.mTvSaleprice = null;
    target.mTvCount = null;
    target.tvSelfTag = null;
  }
}
