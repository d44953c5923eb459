/*
 * Connects each view field of a CategoryRightAdapter.SkuVH to its view in a product row and later
 * clears those fields. The constructor fills all 24 fields by ID from the row's view through
 * ButterKnife. unbind sets the same 24 fields to null. SkuVH's constructor reaches this class
 * through ButterKnife.bind, so the holder's @BindView fields and the lookups here must name the
 * same views with the same classes.
 */
package com.ixvoro.business_category;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ixvoro.reslibrary.widget.BargainTagView;

public class CategoryRightAdapter$SkuVH_ViewBinding implements Unbinder {
  /**
   * This is the bound holder. It becomes null after unbind, and that null is how a second unbind
   * is detected.
   */
  private CategoryRightAdapter.SkuVH holder;

  @UiThread
  public CategoryRightAdapter$SkuVH_ViewBinding(CategoryRightAdapter.SkuVH holder, View sourceView) {
    this.holder = holder;
    // findRequiredViewAsType fails with IllegalStateException naming the quoted field when an ID
    // is missing or its view is not of the given class. That makes layout mismatches show up as
    // soon as a row is created.
    this.holder.ivPic = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_iv_pic, "field 'ivPic'", ImageView.class);
    this.holder.ivLeftCorner = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_iv_active, "field 'ivLeftCorner'", ImageView.class);
    this.holder.ivOut = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_iv_out, "field 'ivOut'", ImageView.class);
    this.holder.tvDate = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_tv_date, "field 'tvDate'", TextView.class);
    this.holder.llActive = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_ll_active, "field 'llActive'", LinearLayout.class);
    this.holder.tvActivePrice = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_tv_active_price, "field 'tvActivePrice'", TextView.class);
    this.holder.tvName = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_tv_name, "field 'tvName'", TextView.class);
    this.holder.ivSupplierTag = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_iv_supplier, "field 'ivSupplierTag'", ImageView.class);
    this.holder.tvFormat = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_tv_format, "field 'tvFormat'", TextView.class);
    // bpvLimitation uses the library BargainTagView widget; every other field here uses a platform
    // view class.
    this.holder.bpvLimitation = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_bpv_limit, "field 'bpvLimitation'", BargainTagView.class);
    this.holder.tvLimitation = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_tv_limitation, "field 'tvLimitation'", TextView.class);
    this.holder.tvPrice = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_tv_price, "field 'tvPrice'", TextView.class);
    this.holder.tvMarketPrice = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_tv_market_price, "field 'tvMarketPrice'", TextView.class);
    this.holder.rlShopping = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_rl_shopping, "field 'rlShopping'", RelativeLayout.class);
    // flShopping is found by an ID without the sku segment the other IDs share. It must still lie
    // inside this row layout, because SkuVH plays the add-to-cart animation on it.
    this.holder.flShopping = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_fl_cart_frame, "field 'flShopping'", FrameLayout.class);
    // SkuVH spins ivWaiting on each cart tap, so this field must be bound before any click can
    // arrive.
    this.holder.ivWaiting = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_iv_cart_waiting, "field 'ivWaiting'", ImageView.class);
    this.holder.tvOutShopping = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_tv_out_description, "field 'tvOutShopping'", TextView.class);
    this.holder.tvHint = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_tv_hint, "field 'tvHint'", TextView.class);
    this.holder.tvMoney = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_tv_money, "field 'tvMoney'", TextView.class);
    this.holder.tvUnitHint = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_tv_unit_hint, "field 'tvUnitHint'", TextView.class);
    this.holder.tvUnit = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_tv_unit, "field 'tvUnit'", TextView.class);
    this.holder.tvNdcTag = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_tv_ndc, "field 'tvNdcTag'", TextView.class);
    this.holder.tvSelfTag = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_tv_self, "field 'tvSelfTag'", TextView.class);
    // SkuVH reads ivShopping's window position as the start point of the cart animation.
    this.holder.ivShopping = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_sku_iv_shopping, "field 'ivShopping'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied into a local and the field is cleared before any view is reset. A
    // repeated call therefore sees null and throws rather than clearing the holder twice.
    CategoryRightAdapter.SkuVH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // These are exactly the 24 fields set in the constructor, in the same order. A new binding
    // above needs a matching reset here.
    holder.ivPic = null;
    holder.ivLeftCorner = null;
    holder.ivOut = null;
    holder.tvDate = null;
    holder.llActive = null;
    holder.tvActivePrice = null;
    holder.tvName = null;
    holder.ivSupplierTag = null;
    holder.tvFormat = null;
    holder.bpvLimitation = null;
    holder.tvLimitation = null;
    holder.tvPrice = null;
    holder.tvMarketPrice = null;
    holder.rlShopping = null;
    holder.flShopping = null;
    holder.ivWaiting = null;
    holder.tvOutShopping = null;
    holder.tvHint = null;
    holder.tvMoney = null;
    holder.tvUnitHint = null;
    holder.tvUnit = null;
    holder.tvNdcTag = null;
    holder.tvSelfTag = null;
    holder.ivShopping = null;
  }
}
