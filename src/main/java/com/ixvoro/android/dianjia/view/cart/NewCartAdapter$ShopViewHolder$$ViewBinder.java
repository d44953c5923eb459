/*
 * Binds the twenty-four views of a goods row onto its holder. They include the check box and
 * cbLayout, picture and stock-state images, and the minus and plus controls with their containers.
 * The rest are the name, price, count and specification texts and the exchange-voucher,
 * update-number and sub-price views. Every id is required, and all fields except the two divider
 * lines go through castView. So a missing id or a mismatched view type makes bind throw with the
 * quoted field name. unbind nulls the same twenty-four fields; this binder sets no listeners on
 * any of them.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NewCartAdapter$ShopViewHolder$$ViewBinder<T extends NewCartAdapter.ShopViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // viewShortLine and viewLongerLine are the only fields here stored as plain Views, without a
    // cast.
    view = finder.findRequiredView(source, R.id.viewShortLine, "field 'viewShortLine'");
    target.viewShortLine = view;
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.iv_shop_pic, "field 'ivShopPic'");
    target.ivShopPic = finder.castView(view, R.id.iv_shop_pic, "field 'ivShopPic'");
    view = finder.findRequiredView(source, R.id.tv_sku_name, "field 'tvSkuName'");
    target.tvSkuName = finder.castView(view, R.id.tv_sku_name, "field 'tvSkuName'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // cbLayout and checkBox come from distinct ids and go into distinct fields, so changing one
    // does not affect the other.
    view = finder.findRequiredView(source, R.id.cbLayout, "field 'cbLayout'");
    target.cbLayout = finder.castView(view, R.id.cbLayout, "field 'cbLayout'");
    view = finder.findRequiredView(source, R.id.iv_out_of_stock, "field 'ivOutOfStock'");
    target.ivOutOfStock = finder.castView(view, R.id.iv_out_of_stock, "field 'ivOutOfStock'");
    view = finder.findRequiredView(source, R.id.iv_pic_out_of_stock, "field 'ivPicOutOfStock'");
    target.ivPicOutOfStock = finder.castView(view, R.id.iv_pic_out_of_stock, "field 'ivPicOutOfStock'");
    // rlSub, rlAdd, ivSub and ivAdd come from four distinct ids. Each must exist in the row's
    // layout even when hidden, because a required lookup does not skip views that are not visible.
    view = finder.findRequiredView(source, R.id.rl_sub, "field 'rlSub'");
    target.rlSub = finder.castView(view, R.id.rl_sub, "field 'rlSub'");
    view = finder.findRequiredView(source, R.id.rl_add, "field 'rlAdd'");
    target.rlAdd = finder.castView(view, R.id.rl_add, "field 'rlAdd'");
    view = finder.findRequiredView(source, R.id.iv_sub, "field 'ivSub'");
    target.ivSub = finder.castView(view, R.id.iv_sub, "field 'ivSub'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.tv_specifications, "field 'tvSpecifications'");
    target.tvSpecifications = finder.castView(view, R.id.tv_specifications, "field 'tvSpecifications'");
    view = finder.findRequiredView(source, R.id.tv_sales_price, "field 'tvSalesPrice'");
    target.tvSalesPrice = finder.castView(view, R.id.tv_sales_price, "field 'tvSalesPrice'");
    view = finder.findRequiredView(source, R.id.viewLongerLine, "field 'viewLongerLine'");
    target.viewLongerLine = view;
    // The id is ll_skureturn_prompt but the quoted name is llSkuReturnPrompt, and it is the field
    // name that an error message reports.
    view = finder.findRequiredView(source, R.id.ll_skureturn_prompt, "field 'llSkuReturnPrompt'");
    target.llSkuReturnPrompt = finder.castView(view, R.id.ll_skureturn_prompt, "field 'llSkuReturnPrompt'");
    view = finder.findRequiredView(source, R.id.iv_pic_put_away, "field 'ivPicPutAway'");
    target.ivPicPutAway = finder.castView(view, R.id.iv_pic_put_away, "field 'ivPicPutAway'");
    view = finder.findRequiredView(source, R.id.iv_left_conner, "field 'ivLeftConner'");
    target.ivLeftConner = finder.castView(view, R.id.iv_left_conner, "field 'ivLeftConner'");
    view = finder.findRequiredView(source, R.id.ivDirectDistribution, "field 'ivDirectDistribution'");
    target.ivDirectDistribution = finder.castView(view, R.id.ivDirectDistribution, "field 'ivDirectDistribution'");
    // The four exchange fields, mLLExchangeParent, mTvExchangeVoucher, mTvUpdateNum and
    // mTvSubPrice, use the same required lookup and cast as the rest.
    view = finder.findRequiredView(source, R.id.ll_exchange_parent, "field 'mLLExchangeParent'");
    target.mLLExchangeParent = finder.castView(view, R.id.ll_exchange_parent, "field 'mLLExchangeParent'");
    view = finder.findRequiredView(source, R.id.tv_exchange_voucher, "field 'mTvExchangeVoucher'");
    target.mTvExchangeVoucher = finder.castView(view, R.id.tv_exchange_voucher, "field 'mTvExchangeVoucher'");
    view = finder.findRequiredView(source, R.id.tv_update_num, "field 'mTvUpdateNum'");
    target.mTvUpdateNum = finder.castView(view, R.id.tv_update_num, "field 'mTvUpdateNum'");
    view = finder.findRequiredView(source, R.id.tv_sub_price, "field 'mTvSubPrice'");
    target.mTvSubPrice = finder.castView(view, R.id.tv_sub_price, "field 'mTvSubPrice'");
  }

  @Override
  public void unbind(T target) {
    // Clears all twenty-four fields in the order bind set them. After this the holder meets null
    // in any of these fields until bind runs again.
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
