/*
 * Wires the sixteen views of one product row holder to views found by id under the row layout, and
 * releases them all in unbind. Every field uses a typed lookup, so each id must exist and match
 * the declared class, including the custom BargainTagView. The holder's constructor binds through
 * this class before it attaches click listeners to itemView and rlShopping, so rlShopping must
 * already be non-null at that point.
 */
package com.ixvoro.business_my.exhibition.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.reslibrary.widget.BargainTagView;

public class ExhibitionDetailAdapter$SkuVH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind nulls it so the binding can be released only once.
   */
  private ExhibitionDetailAdapter.SkuVH target;

  @UiThread
  public ExhibitionDetailAdapter$SkuVH_ViewBinding(ExhibitionDetailAdapter.SkuVH target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_sku_iv_pic, "field 'ivPic'", ImageView.class);
    // The field called ivLeftCorner reads the view with the 'active' id; the holder uses it to
    // show the first corner-mark image.
    target.ivLeftCorner = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_sku_iv_active, "field 'ivLeftCorner'", ImageView.class);
    target.ivOut = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_sku_iv_out, "field 'ivOut'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_sku_tv_name, "field 'tvName'", TextView.class);
    target.ivSupplierTag = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_sku_iv_supplier, "field 'ivSupplierTag'", ImageView.class);
    target.tvDateAndFormat = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_sku_tv_date_and_format, "field 'tvDateAndFormat'", TextView.class);
    target.bpvLimitation = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_sku_bpv_limit, "field 'bpvLimitation'", BargainTagView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_sku_tv_price, "field 'tvPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_sku_tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.rlShopping = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_sku_rl_shopping, "field 'rlShopping'", RelativeLayout.class);
    // flShopping and ivWaiting are the views the holder animates and spins when the cart area is
    // tapped.
    target.flShopping = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_sku_fl_cart_frame, "field 'flShopping'", FrameLayout.class);
    target.ivWaiting = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_sku_iv_cart_waiting, "field 'ivWaiting'", ImageView.class);
    target.tvOutShopping = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_sku_tv_out_description, "field 'tvOutShopping'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_sku_tv_hint, "field 'tvHint'", TextView.class);
    target.tvNdcTag = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_sku_tv_ndc, "field 'tvNdcTag'", TextView.class);
    target.tvSelfTag = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_exhibition_sku_tv_self, "field 'tvSelfTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionDetailAdapter.SkuVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws rather than touching the
    // holder again.
    this.target = null;

    // Each view reference is dropped, so the holder keeps no views after unbinding.
    target.ivPic = null;
    target.ivLeftCorner = null;
    target.ivOut = null;
    target.tvName = null;
    target.ivSupplierTag = null;
    target.tvDateAndFormat = null;
    target.bpvLimitation = null;
    target.tvPrice = null;
    target.tvMarketPrice = null;
    target.rlShopping = null;
    target.flShopping = null;
    target.ivWaiting = null;
    target.tvOutShopping = null;
    target.tvHint = null;
    target.tvNdcTag = null;
    target.tvSelfTag = null;
  }
}
