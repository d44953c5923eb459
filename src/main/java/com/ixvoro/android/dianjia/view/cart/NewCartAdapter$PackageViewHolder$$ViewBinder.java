package com.ixvoro.android.dianjia.view.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the main cart line: check box, pictures, name, prices, quantity controls and
 * exchange-voucher views. This binder attaches no listeners to any of them.
 */
public class NewCartAdapter$PackageViewHolder$$ViewBinder<T extends NewCartAdapter.PackageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // viewShortLine and viewLongerLine are stored as plain View without castView, so any view type
    // works in the layout.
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
    // These ids match ivPicOutOfStock and ivPicPutAway in PackageItemViewHolder. Each lookup
    // searches only this holder's own source view, so the two rows do not clash.
    view = finder.findRequiredView(source, 2131233519, "field 'ivPicOutOfStock'");
    target.ivPicOutOfStock = finder.castView(view, 2131233519, "field 'ivPicOutOfStock'");
    view = finder.findRequiredView(source, 2131233527, "field 'rlSub'");
    target.rlSub = finder.castView(view, 2131233527, "field 'rlSub'");
    // Both the rl containers and the iv icons for add and subtract are required. Removing either
    // from the layout makes bind throw.
    view = finder.findRequiredView(source, 2131233526, "field 'rlAdd'");
    target.rlAdd = finder.castView(view, 2131233526, "field 'rlAdd'");
    view = finder.findRequiredView(source, 2131233522, "field 'ivSub'");
    target.ivSub = finder.castView(view, 2131233522, "field 'ivSub'");
    view = finder.findRequiredView(source, 2131233516, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, 2131233516, "field 'ivAdd'");
    view = finder.findRequiredView(source, 2131233532, "field 'tvSpecifications'");
    target.tvSpecifications = finder.castView(view, 2131233532, "field 'tvSpecifications'");
    view = finder.findRequiredView(source, 2131233515, "field 'llPrice'");
    target.llPrice = finder.castView(view, 2131233515, "field 'llPrice'");
    view = finder.findRequiredView(source, 2131233535, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, 2131233535, "field 'tvUnit'");
    view = finder.findRequiredView(source, 2131233530, "field 'tvSalesPrice'");
    target.tvSalesPrice = finder.castView(view, 2131233530, "field 'tvSalesPrice'");
    view = finder.findRequiredView(source, 2131233538, "field 'viewLongerLine'");
    target.viewLongerLine = view;
    view = finder.findRequiredView(source, 2131233525, "field 'llSkuReturnPrompt'");
    target.llSkuReturnPrompt = finder.castView(view, 2131233525, "field 'llSkuReturnPrompt'");
    view = finder.findRequiredView(source, 2131233520, "field 'ivPicPutAway'");
    target.ivPicPutAway = finder.castView(view, 2131233520, "field 'ivPicPutAway'");
    // The quoted text matches the field name ivLeftConner as spelled. Renaming the field means
    // updating both the assignment and these descriptions.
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

  /**
   * Clears all 26 fields set in bind, so both lists have to stay in step.
   */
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
    target.llPrice = null;
    target.tvUnit = null;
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
