/*
 * Attaches the twenty-three views of the SKU summary row to a SkuInfoViewHolder: name and supplier
 * icon, limit tags, the normal price block, the promotion block with its hour, minute and second
 * countdown, and the warehouse and self tags. SkuInfoViewHolder.bind in the adapter switches these
 * views between the normal and promotion layouts, so every field here has to resolve before any
 * bind runs. unbind() clears them all in the same order.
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

public class ProductDetailAdapter$SkuInfoViewHolder_ViewBinding implements Unbinder {
  private ProductDetailAdapter.SkuInfoViewHolder target;

  @UiThread
  public ProductDetailAdapter$SkuInfoViewHolder_ViewBinding(
      ProductDetailAdapter.SkuInfoViewHolder target, View source) {
    this.target = target;

    // bind shows ivSupplier only for direct-delivery products, but the lookup is required, so the
    // layout has to contain it even when it stays hidden.
    target.ivSupplier = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_iv_supplier, "field 'ivSupplier'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_name, "field 'tvName'", TextView.class);
    target.tvFirTag = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_fir_tag, "field 'tvFirTag'", TextView.class);
    target.tvSecTag = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_sec_tag, "field 'tvSecTag'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_standard, "field 'tvStandard'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_price, "field 'tvPrice'", TextView.class);
    // bind hides llLimit as a whole when no maximum, multiple or minimum applies, and otherwise
    // shows or hides tvFirTag and tvSecTag one by one.
    target.llLimit = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_ll_limit, "field 'llLimit'", LinearLayout.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_rmb, "field 'tvRmb'", TextView.class);
    target.tvSpecialPrice = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_special_price, "field 'tvSpecialPrice'", TextView.class);
    target.tvSpecialOriginalPrice = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_special_original_price, "field 'tvSpecialOriginalPrice'", TextView.class);
    // The adapter's CountDownTimer writes tvHour, tvMin and tvSec once per second, and bind shows
    // tvMdhm in place of the llHms group when more than 48 hours remain.
    target.tvHour = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_min, "field 'tvMin'", TextView.class);
    target.tvSec = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_sec, "field 'tvSec'", TextView.class);
    target.llHms = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_layout_hms, "field 'llHms'", LinearLayout.class);
    target.tvMdhm = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_mdhm, "field 'tvMdhm'", TextView.class);
    // bind shows llSpecial and llPrice alternately: llSpecial while a promotion is running,
    // llPrice otherwise.
    target.llSpecial = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_ll_special, "field 'llSpecial'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_unit, "field 'tvUnit'", TextView.class);
    target.tvUnitTips = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_unit_tips, "field 'tvUnitTips'", TextView.class);
    target.tvSpecialUnit = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_special_unit, "field 'tvSpecialUnit'", TextView.class);
    // bind hides tvNdcTag at the start of every call and shows it again only when the product has
    // both a warehouse code and a warehouse name.
    target.tvNdcTag = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_ndc, "field 'tvNdcTag'", TextView.class);
    target.tvSelfTag = Utils.findRequiredViewAsType(source, ResourceIds.view_product_detail_sku_tv_self, "field 'tvSelfTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailAdapter.SkuInfoViewHolder target = this.target;
    // A second unbind() throws here, because the first one already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSupplier = null;
    target.tvName = null;
    target.tvFirTag = null;
    target.tvSecTag = null;
    target.tvStandard = null;
    target.tvPrice = null;
    target.llLimit = null;
    target.tvOriginalPrice = null;
    target.tvRmb = null;
    target.tvSpecialPrice = null;
    target.tvSpecialOriginalPrice = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSec = null;
    target.llHms = null;
    target.tvMdhm = null;
    target.llSpecial = null;
    target.llPrice = null;
    target.tvUnit = null;
    target.tvUnitTips = null;
    target.tvSpecialUnit = null;
    target.tvNdcTag = null;
    target.tvSelfTag = null;
  }
}
