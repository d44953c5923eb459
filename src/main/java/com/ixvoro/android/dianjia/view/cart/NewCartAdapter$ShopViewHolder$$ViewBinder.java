package com.ixvoro.android.dianjia.view.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the main shop item row with twenty-four required views. A missing id throws inside bind,
 * and a view whose class differs from the field's declared type throws in castView.
 */
public class NewCartAdapter$ShopViewHolder$$ViewBinder<T extends NewCartAdapter.ShopViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The three line views skip castView, so any view class is accepted for them.
    view = finder.findRequiredView(source, 2131233539, "field 'viewShortLine'");
    target.viewShortLine = view;
    view = finder.findRequiredView(source, 2131233512, "field 'checkBox'");
    target.checkBox = finder.castView(view, 2131233512, "field 'checkBox'");
    view = finder.findRequiredView(source, 2131233521, "field 'ivShopPic'");
    target.ivShopPic = finder.castView(view, 2131233521, "field 'ivShopPic'");
    view = finder.findRequiredView(source, 2131233531, "field 'tvSkuName'");
    target.tvSkuName = finder.castView(view, 2131233531, "field 'tvSkuName'");
    view = finder.findRequiredView(source, 2131233534, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, 2131233534, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, 2131233528, "field 'tvCount'");
    target.tvCount = finder.castView(view, 2131233528, "field 'tvCount'");
    view = finder.findRequiredView(source, 2131233513, "field 'cbLayout'");
    target.cbLayout = finder.castView(view, 2131233513, "field 'cbLayout'");
    view = finder.findRequiredView(source, 2131233518, "field 'ivOutOfStock'");
    target.ivOutOfStock = finder.castView(view, 2131233518, "field 'ivOutOfStock'");
    view = finder.findRequiredView(source, 2131233519, "field 'ivPicOutOfStock'");
    target.ivPicOutOfStock = finder.castView(view, 2131233519, "field 'ivPicOutOfStock'");
    // rlSub, rlAdd, ivSub and ivAdd are bound only as fields. No click handlers are attached here,
    // so the holder must wire them itself.
    view = finder.findRequiredView(source, 2131233527, "field 'rlSub'");
    target.rlSub = finder.castView(view, 2131233527, "field 'rlSub'");
    view = finder.findRequiredView(source, 2131233526, "field 'rlAdd'");
    target.rlAdd = finder.castView(view, 2131233526, "field 'rlAdd'");
    view = finder.findRequiredView(source, 2131233522, "field 'ivSub'");
    target.ivSub = finder.castView(view, 2131233522, "field 'ivSub'");
    view = finder.findRequiredView(source, 2131233516, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, 2131233516, "field 'ivAdd'");
    view = finder.findRequiredView(source, 2131233532, "field 'tvSpecifications'");
    target.tvSpecifications = finder.castView(view, 2131233532, "field 'tvSpecifications'");
    view = finder.findRequiredView(source, 2131233530, "field 'tvSalesPrice'");
    target.tvSalesPrice = finder.castView(view, 2131233530, "field 'tvSalesPrice'");
    view = finder.findRequiredView(source, 2131233538, "field 'viewLongerLine'");
    target.viewLongerLine = view;
    view = finder.findRequiredView(source, 2131233525, "field 'llSkuReturnPrompt'");
    target.llSkuReturnPrompt = finder.castView(view, 2131233525, "field 'llSkuReturnPrompt'");
    view = finder.findRequiredView(source, 2131233520, "field 'ivPicPutAway'");
    target.ivPicPutAway = finder.castView(view, 2131233520, "field 'ivPicPutAway'");
    view = finder.findRequiredView(source, 2131233523, "field 'ivLeftConner'");
    target.ivLeftConner = finder.castView(view, 2131233523, "field 'ivLeftConner'");
    view = finder.findRequiredView(source, 2131233517, "field 'ivDirectDistribution'");
    target.ivDirectDistribution = finder.castView(view, 2131233517, "field 'ivDirectDistribution'");
    view = finder.findRequiredView(source, 2131233524, "field 'mLLExchangeParent'");
    target.mLLExchangeParent = finder.castView(view, 2131233524, "field 'mLLExchangeParent'");
    view = finder.findRequiredView(source, 2131233529, "field 'mTvExchangeVoucher'");
    target.mTvExchangeVoucher = finder.castView(view, 2131233529, "field 'mTvExchangeVoucher'");
    view = finder.findRequiredView(source, 2131233536, "field 'mTvUpdateNum'");
    target.mTvUpdateNum = finder.castView(view, 2131233536, "field 'mTvUpdateNum'");
    view = finder.findRequiredView(source, 2131233533, "field 'mTvSubPrice'");
    target.mTvSubPrice = finder.castView(view, 2131233533, "field 'mTvSubPrice'");
  }

  @Override
  public void unbind(T target) {
    target.viewShortLine = null;
    target.checkBox = null;
    target.ivShopPic = null;
    target.tvSkuName = null;
    target.tvTotalPrice = null;
    target.tvCount = null;
    target.cbLayout = null;
    target.ivOutOfStock = null;
    target.ivPicOutOfStock = null;
    target.rlSub = null;
    target.rlAdd = null;
    target.ivSub = null;
    target.ivAdd = null;
    target.tvSpecifications = null;
    target.tvSalesPrice = null;
    target.viewLongerLine = null;
    target.llSkuReturnPrompt = null;
    target.ivPicPutAway = null;
    target.ivLeftConner = null;
    target.ivDirectDistribution = null;
    target.mLLExchangeParent = null;
    target.mTvExchangeVoucher = null;
    target.mTvUpdateNum = null;
    target.mTvSubPrice = null;
  }
}
