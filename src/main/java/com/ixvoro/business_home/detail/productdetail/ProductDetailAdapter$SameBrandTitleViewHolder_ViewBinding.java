/*
 * Looks up the brand-title row's name text, logo image, logo container and "more" container, and
 * stores each in a SameBrandTitleViewHolder field; unbind() later drops those references.
 */
package com.ixvoro.business_home.detail.productdetail;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailAdapter$SameBrandTitleViewHolder_ViewBinding implements Unbinder {
  private ProductDetailAdapter.SameBrandTitleViewHolder target;

  @UiThread
  public ProductDetailAdapter$SameBrandTitleViewHolder_ViewBinding(
      ProductDetailAdapter.SameBrandTitleViewHolder target, View source) {
    this.target = target;

    // Each lookup is independent of the others and fails with an exception naming the field if the
    // layout lacks the ID.
    target.tvName = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_brand_tv_name, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_brand_iv_icon, "field 'ivIcon'", ImageView.class);
    target.llIcon = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_brand_ll_icon, "field 'llIcon'", LinearLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_brand_ll_more, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailAdapter.SameBrandTitleViewHolder target = this.target;
    // The null check makes a second unbind() throw instead of passing silently, because the target
    // reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivIcon = null;
    target.llIcon = null;
    target.llMore = null;
  }
}
