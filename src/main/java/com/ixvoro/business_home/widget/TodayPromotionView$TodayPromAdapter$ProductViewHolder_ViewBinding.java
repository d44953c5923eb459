/*
 * Binds the sixteen views of a today-promotion product row to the matching fields of a
 * ProductViewHolder, and clears them again. ButterKnife.bind on a ProductViewHolder reaches this
 * class through the holder's binary name plus the _ViewBinding suffix. The constructor looks up
 * each view by resource ID inside source, and unbind sets every one of those fields back to null.
 * The two methods must stay in step with the holder's @BindView fields.
 */
package com.ixvoro.business_home.widget;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TodayPromotionView$TodayPromAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private TodayPromotionView.TodayPromAdapter.ProductViewHolder target;

  @UiThread
  public TodayPromotionView$TodayPromAdapter$ProductViewHolder_ViewBinding(TodayPromotionView.TodayPromAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if a view is missing or has another type, the lookup fails with a
    // message naming the field. A layout change that drops one of these IDs therefore breaks
    // binding as soon as the holder is built.
    target.ivPic = Utils.findRequiredViewAsType(source, ResourceIds.today_promotion_goods_item_iv_pic, "field 'ivPic'", ImageView.class);
    target.tvFormat = Utils.findRequiredViewAsType(source, ResourceIds.today_promotion_goods_item_tv_format, "field 'tvFormat'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, ResourceIds.today_promotion_goods_item_tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriPrice = Utils.findRequiredViewAsType(source, ResourceIds.today_promotion_goods_item_tv_original_price, "field 'tvOriPrice'", TextView.class);
    target.ivPurchase = Utils.findRequiredViewAsType(source, ResourceIds.today_promotion_goods_item_iv_purchase, "field 'ivPurchase'", ImageView.class);
    target.ivActive = Utils.findRequiredViewAsType(source, ResourceIds.today_promotion_goods_item_iv_active, "field 'ivActive'", ImageView.class);
    target.ivSellOut = Utils.findRequiredViewAsType(source, ResourceIds.today_promotion_goods_item_iv_sell_out, "field 'ivSellOut'", ImageView.class);
    // vHeader, vBottom and vDivider are plain View fields, so they are fetched without a type
    // check.
    target.vHeader = Utils.findRequiredView(source, ResourceIds.today_promotion_goods_item_v_header, "field 'vHeader'");
    target.vBottom = Utils.findRequiredView(source, ResourceIds.today_promotion_goods_item_v_bottom, "field 'vBottom'");
    target.vDivider = Utils.findRequiredView(source, ResourceIds.today_promotion_goods_item_v_divider, "field 'vDivider'");
    target.mTvPutAway = Utils.findRequiredViewAsType(source, ResourceIds.view_today_promotion_goods_item_tv_putAway, "field 'mTvPutAway'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, ResourceIds.view_today_promotion_goods_item_tv_name, "field 'mTvName'", TextView.class);
    target.mIvDirectDistribution = Utils.findRequiredViewAsType(source, ResourceIds.view_today_promotion_goods_item_iv_direct_distribution, "field 'mIvDirectDistribution'", ImageView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, ResourceIds.today_promotion_goods_item_tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvNdcTag = Utils.findRequiredViewAsType(source, ResourceIds.view_today_promotion_goods_item_tv_ndc, "field 'mTvNdcTag'", TextView.class);
    target.mTvSelfTag = Utils.findRequiredViewAsType(source, ResourceIds.view_today_promotion_goods_item_tv_self, "field 'mTvSelfTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayPromotionView.TodayPromAdapter.ProductViewHolder target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the reference to the holder is dropped and any repeat call
    // is caught by the check above.
    this.target = null;

    // Every field assigned in the constructor is cleared here, so a field added there must also be
    // set to null here.
    target.ivPic = null;
    target.tvFormat = null;
    target.tvPrice = null;
    target.tvOriPrice = null;
    target.ivPurchase = null;
    target.ivActive = null;
    target.ivSellOut = null;
    target.vHeader = null;
    target.vBottom = null;
    target.vDivider = null;
    target.mTvPutAway = null;
    target.mTvName = null;
    target.mIvDirectDistribution = null;
    target.mTvMoney = null;
    target.mTvNdcTag = null;
    target.mTvSelfTag = null;
  }
}
