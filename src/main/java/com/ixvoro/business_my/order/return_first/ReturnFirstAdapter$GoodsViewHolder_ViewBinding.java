/*
 * Connects the twenty view fields of a ReturnFirstAdapter.GoodsViewHolder to the views inside one
 * inflated goods row, and disconnects them again. ButterKnife.bind in the holder's constructor
 * creates this binding, which fills every field before the holder attaches its click listeners.
 * Those listeners can therefore rely on relativeLayoutSub, relativeLayoutAdd and tvCount being
 * set. unbind nulls the same fields and can succeed only once.
 */
package com.ixvoro.business_my.order.return_first;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ReturnFirstAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is null after unbind, which marks the binding as spent.
   */
  private ReturnFirstAdapter.GoodsViewHolder target;

  @UiThread
  public ReturnFirstAdapter$GoodsViewHolder_ViewBinding(ReturnFirstAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id under source, or a view of another class, throws an
    // exception naming the field, so the row layout must hold all twenty views.
    target.ivShopPic = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_iv_shop_pic, "field 'ivShopPic'", ImageView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvGoodsDetail = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_tv_goods_detail, "field 'tvGoodsDetail'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvTotalYuan = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_tv_total_yuan, "field 'tvTotalYuan'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Subtract and add each have an icon and a surrounding container, bound separately; the holder
    // takes taps on the containers and restyles the icons.
    target.ivSub = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_iv_sub, "field 'ivSub'", ImageView.class);
    target.relativeLayoutSub = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_rl_sub, "field 'relativeLayoutSub'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_tv_count, "field 'tvCount'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_iv_add, "field 'ivAdd'", ImageView.class);
    target.relativeLayoutAdd = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_rl_add, "field 'relativeLayoutAdd'", RelativeLayout.class);
    target.tvMaxTip = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_max_tip, "field 'tvMaxTip'", TextView.class);
    target.tvReturnTip = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_tv_return_tip, "field 'tvReturnTip'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_tv_exchange, "field 'tvExchange'", TextView.class);
    // The special price area is bound as one LinearLayout because the holder shows or removes it
    // as a single block.
    target.llSpecialPrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_special_price_layout, "field 'llSpecialPrice'", LinearLayout.class);
    target.tvSpecialPrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_tv_special_salesPrice, "field 'tvSpecialPrice'", TextView.class);
    target.tvSpecialCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_tv_special_count, "field 'tvSpecialCount'", TextView.class);
    target.tvExchanged = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_tv_exchanged, "field 'tvExchanged'", TextView.class);
    target.tvSelfTag = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_first_item_tv_self, "field 'tvSelfTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnFirstAdapter.GoodsViewHolder target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so none of the row's views stay reachable
    // through the holder.
    target.ivShopPic = null;
    target.tvSpecifications = null;
    target.tvGoodsDetail = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.tvTotalYuan = null;
    target.tvTotalPrice = null;
    target.ivSub = null;
    target.relativeLayoutSub = null;
    target.tvCount = null;
    target.ivAdd = null;
    target.relativeLayoutAdd = null;
    target.tvMaxTip = null;
    target.tvReturnTip = null;
    target.tvExchange = null;
    target.llSpecialPrice = null;
    target.tvSpecialPrice = null;
    target.tvSpecialCount = null;
    target.tvExchanged = null;
    target.tvSelfTag = null;
  }
}
