/*
 * Fills the four view fields of an ImagesViewHolder from its inflated row and clears them again.
 * ButterKnife.bind, called in the holder's constructor, reaches this constructor, and unbind()
 * undoes the lookups and may run only once per instance.
 */
package com.ixvoro.business_home.detail.productdetail;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class ProductDetailAdapter$ImagesViewHolder_ViewBinding implements Unbinder {
  private ProductDetailAdapter.ImagesViewHolder target;

  @UiThread
  public ProductDetailAdapter$ImagesViewHolder_ViewBinding(
      ProductDetailAdapter.ImagesViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that ID or the view has another type; the
    // quoted field name goes into that error message, so a layout change fails here at bind time
    // rather than later in bind().
    target.banner = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_banner, "field 'banner'", Banner.class);
    target.tvData = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_img_tv_date, "field 'tvData'", TextView.class);
    target.llSubness = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_ll_subness, "field 'llSubness'", LinearLayout.class);
    target.tvSub = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_tv_subness, "field 'tvSub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailAdapter.ImagesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvData = null;
    target.llSubness = null;
    target.tvSub = null;
  }
}
