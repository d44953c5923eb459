/*
 * Binds the twenty-six views of a cart SKU row into a CartAdapter.SkuVH holder and clears them in
 * unbind. All ids come from the adapter_cart_sku group shared with
 * CartAdapter$PackageVH_ViewBinding. This holder adds ivCorner and the four exchange views, and
 * leaves out tvPriceTag. The constructor runs on the UI thread when the holder is created, and
 * unbind may be called at most once afterwards.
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

public class CartAdapter$SkuVH_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind nulls it and uses that null to reject a second call.
   */
  private CartAdapter.SkuVH target;

  @UiThread
  public CartAdapter$SkuVH_ViewBinding(CartAdapter.SkuVH target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field if source lacks the id
    // or holds a view of another class. A mismatch with the layout therefore shows up as soon as
    // the holder is built.
    target.llSpecial = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_ll_special, "field 'llSpecial'", LinearLayout.class);
    target.tvSpecialPrice = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_special_price, "field 'tvSpecialPrice'", TextView.class);
    target.tvSpecialCount = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_special_count, "field 'tvSpecialCount'", TextView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_checkbox, "field 'checkBox'", CheckBox.class);
    target.ivUncheck = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_un_check, "field 'ivUncheck'", ImageView.class);
    target.ivOutOfStock = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_iv_out_of_stock, "field 'ivOutOfStock'", ImageView.class);
    target.ivPutAway = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_iv_put_away, "field 'ivPutAway'", ImageView.class);
    target.ivSkuImg = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_iv_sku_img, "field 'ivSkuImg'", ImageView.class);
    // The corner image uses its own adapter_cart_sku_iv_corner_img id, which only this binding
    // uses.
    target.ivCorner = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_iv_corner_img, "field 'ivCorner'", ImageView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_sku_name, "field 'tvSkuName'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_specifications, "field 'tvSpecification'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_iv_add, "field 'ivAdd'", ImageView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.ivSub = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_iv_sub, "field 'ivSub'", ImageView.class);
    target.rlSub = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_rl_sub, "field 'rlSub'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_count, "field 'tvCount'", TextView.class);
    // clExchange goes with tvDiscuontPrice, tvExchangeNum and tvExchange, bound next. The
    // PackageVH binding binds none of these four, so the layout inflated for this holder must have
    // all four ids even though PackageVH works without them.
    target.clExchange = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_cl_exchange, "field 'clExchange'", ConstraintLayout.class);
    target.tvDiscuontPrice = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_discount_price, "field 'tvDiscuontPrice'", TextView.class);
    target.tvExchangeNum = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_exchange_count, "field 'tvExchangeNum'", TextView.class);
    // tvExchange comes from the change_exchange_num id, not from tvExchangeNum's exchange_count
    // id.
    target.tvExchange = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_change_exchange_num, "field 'tvExchange'", TextView.class);
    target.clHint = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_cl_hint, "field 'clHint'", ConstraintLayout.class);
    // No type is given, so viewLongLine gets the result as a plain View.
    target.viewLongLine = Utils.findRequiredView(source, ResourceIds.adapter_cart_sku_view_longer_line, "field 'viewLongLine'");
    target.tvSelfTag = Utils.findRequiredViewAsType(source, ResourceIds.adapter_cart_sku_tv_self, "field 'tvSelfTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local so it can be reset before the holder's fields are cleared.
    CartAdapter.SkuVH target = this.target;
    // Reached when unbind runs a second time, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set to null here mirrors one lookup in the constructor. Adding a bound view means
    // adding its line in both places.
    target.llSpecial = null;
    target.tvSpecialPrice = null;
    target.tvSpecialCount = null;
    target.rlSelect = null;
    target.checkBox = null;
    target.ivUncheck = null;
    target.ivOutOfStock = null;
    target.ivPutAway = null;
    target.ivSkuImg = null;
    target.ivCorner = null;
    target.tvSkuName = null;
    target.tvSpecification = null;
    target.tvPrice = null;
    target.tvTotalPrice = null;
    target.ivAdd = null;
    target.rlAdd = null;
    target.ivSub = null;
    target.rlSub = null;
    target.tvCount = null;
    target.clExchange = null;
    target.tvDiscuontPrice = null;
    target.tvExchangeNum = null;
    target.tvExchange = null;
    target.clHint = null;
    target.viewLongLine = null;
    target.tvSelfTag = null;
  }
}
