/*
 * Binds the twenty-two views of a cart SKU row layout into a CartAdapter.PackageVH holder and
 * releases them in unbind. The constructor resolves every field by an adapter_cart_sku resource
 * id, the same id set that CartAdapter$SkuVH_ViewBinding uses, so both holders can work on one
 * layout. Construction must happen on the UI thread, and unbind must follow at most once; after
 * it, every listed field of the holder is null.
 */
package com.ixvoro.business_cart.ui;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartAdapter$PackageVH_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and nulled by unbind, which treats null
   * as the already-cleared flag.
   */
  private CartAdapter.PackageVH target;

  /**
   * Marked for the main thread because it walks the view hierarchy of source.
   */
  @UiThread
  public CartAdapter$PackageVH_ViewBinding(CartAdapter.PackageVH target, View source) {
    this.target = target;

    // Lookups run in field order. If any id is missing or its view has another class,
    // findRequiredViewAsType throws, and the fields after it stay unset.
    target.llSpecial = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_ll_special, "field 'llSpecial'", LinearLayout.class);
    target.tvSpecialPrice = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_special_price, "field 'tvSpecialPrice'", TextView.class);
    target.tvSpecialCount = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_special_count, "field 'tvSpecialCount'", TextView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_checkbox, "field 'checkBox'", CheckBox.class);
    target.ivUncheck = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_un_check, "field 'ivUncheck'", ImageView.class);
    target.ivOutOfStock = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_iv_out_of_stock, "field 'ivOutOfStock'", ImageView.class);
    target.ivPutAway = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_iv_put_away, "field 'ivPutAway'", ImageView.class);
    target.ivSkuImg = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_iv_sku_img, "field 'ivSkuImg'", ImageView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_sku_name, "field 'tvSkuName'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_specifications, "field 'tvSpecification'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // tvPriceTag is bound here but not by the SkuVH binding, while ivCorner and the exchange views
    // bound there have no counterpart in this holder.
    target.tvPriceTag = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_price_tag, "field 'tvPriceTag'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_iv_add, "field 'ivAdd'", ImageView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.ivSub = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_iv_sub, "field 'ivSub'", ImageView.class);
    target.rlSub = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_rl_sub, "field 'rlSub'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_count, "field 'tvCount'", TextView.class);
    target.clHint = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_cl_hint, "field 'clHint'", ConstraintLayout.class);
    // Bound with plain findRequiredView, so no cast is made and viewLongLine gets a View.
    target.viewLongLine = Utils.findRequiredView(source, ResourceIds.adapter_cart_sku_view_longer_line, "field 'viewLongLine'");
    target.tvSelfTag = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_self, "field 'tvSelfTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first, so it can be nulled before the clearing starts and any
    // later call sees the cleared state.
    CartAdapter.PackageVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views. Any CartAdapter code
    // that reads these fields after unbind gets null.
    target.llSpecial = null;
    target.tvSpecialPrice = null;
    target.tvSpecialCount = null;
    target.rlSelect = null;
    target.checkBox = null;
    target.ivUncheck = null;
    target.ivOutOfStock = null;
    target.ivPutAway = null;
    target.ivSkuImg = null;
    target.tvSkuName = null;
    target.tvSpecification = null;
    target.tvPrice = null;
    target.tvTotalPrice = null;
    target.tvPriceTag = null;
    target.ivAdd = null;
    target.rlAdd = null;
    target.ivSub = null;
    target.rlSub = null;
    target.tvCount = null;
    target.clHint = null;
    target.viewLongLine = null;
    target.tvSelfTag = null;
  }
}
