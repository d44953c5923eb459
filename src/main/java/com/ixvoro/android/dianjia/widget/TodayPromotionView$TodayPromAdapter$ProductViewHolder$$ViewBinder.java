/*
 * Connects one product row's layout to its ProductViewHolder. bind looks up each required child by
 * id, casts it to the field's declared type and stores it on the holder. It then hooks two
 * debounced clicks: iv_purchase calls purchase and tv_look calls seeDetail. The holder's
 * constructor has to run bind before setInfo or a click can touch the fields. A missing id makes
 * findRequiredView throw rather than leave a field null, and unbind later clears only the stored
 * fields.
 */
package com.ixvoro.android.dianjia.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

// Generated code from Butter Knife. Do not modify!
public class TodayPromotionView$TodayPromAdapter$ProductViewHolder$$ViewBinder<T extends TodayPromotionView.TodayPromAdapter.ProductViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called with the holder as target and its item view as source. The local view is reused for
   * every lookup, so each cast has to happen before the next lookup replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_format, "field 'tvFormat'");
    target.tvFormat = finder.castView(view, R.id.tv_format, "field 'tvFormat'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_oriPrice, "field 'tvOriPrice'");
    target.tvOriPrice = finder.castView(view, R.id.tv_oriPrice, "field 'tvOriPrice'");
    // iv_purchase is both a field and a click target, so the found view is cast into the field and
    // then given the purchase listener.
    view = finder.findRequiredView(source, R.id.iv_purchase, "field 'ivPurchase' and method 'purchase'");
    target.ivPurchase = finder.castView(view, R.id.iv_purchase, "field 'ivPurchase'");
    // The debouncing listener drops a second tap that lands before Butter Knife re-enables clicks,
    // so a quick double tap calls purchase once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.purchase();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_active, "field 'ivActive'");
    target.ivActive = finder.castView(view, R.id.iv_active, "field 'ivActive'");
    view = finder.findRequiredView(source, R.id.iv_sellOut, "field 'ivSellOut'");
    target.ivSellOut = finder.castView(view, R.id.iv_sellOut, "field 'ivSellOut'");
    // v_header, v_bottom and v_divider are plain View fields, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.v_header, "field 'vHeader'");
    target.vHeader = view;
    view = finder.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    target.vBottom = view;
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.tv_putaway, "field 'mTvPutAway'");
    target.mTvPutAway = finder.castView(view, R.id.tv_putaway, "field 'mTvPutAway'");
    view = finder.findRequiredView(source, R.id.tv_name_promotion, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name_promotion, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_directDistribution, "field 'mIvDirectDistribution'");
    target.mIvDirectDistribution = finder.castView(view, R.id.iv_directDistribution, "field 'mIvDirectDistribution'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    // tv_look is bound only for its click and has no field on the holder.
    view = finder.findRequiredView(source, R.id.tv_look, "method 'seeDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.seeDetail();
      }
    });
  }

  /**
   * Nulls every field set in bind. Click listeners stay on the views, and tv_look has no field to
   * clear.
   */
  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvFormat = null;
    target.tvName = null;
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
  }
}
