/*
 * Binds twenty-six views of one cart package row to a PackageViewHolder. These include a check box
 * and its cbLayout, shop picture and status images, name, specification, unit, price and count
 * texts, add and subtract controls, two separator lines, and exchange-voucher views. bind resolves
 * every id against source in order and casts each to its field's type; unbind nulls the same
 * twenty-six fields. No listeners are set here, so this binder handles no clicks, not even on the
 * check box or the add and subtract controls. A missing id makes bind throw and leaves the later
 * fields unset.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewCartAdapter$PackageViewHolder$$ViewBinder<T extends NewCartAdapter.PackageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // viewShortLine and viewLongerLine are stored as found, with no castView, because their fields
    // take a plain View.
    view = finder.findRequiredView(source, R.id.viewShortLine, "field 'viewShortLine'");
    target.viewShortLine = view;
    // checkBox and cbLayout, bound further down, come from separate ids and land in separate
    // fields.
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
    // A mistyped view here fails in castView with the quoted field name in the message, which
    // makes the failing line easy to find.
    view = finder.findRequiredView(source, R.id.cbLayout, "field 'cbLayout'");
    target.cbLayout = finder.castView(view, R.id.cbLayout, "field 'cbLayout'");
    view = finder.findRequiredView(source, R.id.iv_out_of_stock, "field 'ivOutOfStock'");
    target.ivOutOfStock = finder.castView(view, R.id.iv_out_of_stock, "field 'ivOutOfStock'");
    view = finder.findRequiredView(source, R.id.iv_pic_out_of_stock, "field 'ivPicOutOfStock'");
    target.ivPicOutOfStock = finder.castView(view, R.id.iv_pic_out_of_stock, "field 'ivPicOutOfStock'");
    // rl_sub and rl_add are bound apart from the iv_sub and iv_add images that follow, so each add
    // or subtract control yields two fields.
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
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    // tv_sales_price, tv_total_price and tv_sub_price are three separate price texts in three
    // fields; this binder derives none of them from another.
    view = finder.findRequiredView(source, R.id.tv_sales_price, "field 'tvSalesPrice'");
    target.tvSalesPrice = finder.castView(view, R.id.tv_sales_price, "field 'tvSalesPrice'");
    view = finder.findRequiredView(source, R.id.viewLongerLine, "field 'viewLongerLine'");
    target.viewLongerLine = view;
    // The id ll_skureturn_prompt maps to llSkuReturnPrompt, so the field name does not follow the
    // id's spelling.
    view = finder.findRequiredView(source, R.id.ll_skureturn_prompt, "field 'llSkuReturnPrompt'");
    target.llSkuReturnPrompt = finder.castView(view, R.id.ll_skureturn_prompt, "field 'llSkuReturnPrompt'");
    view = finder.findRequiredView(source, R.id.iv_pic_put_away, "field 'ivPicPutAway'");
    target.ivPicPutAway = finder.castView(view, R.id.iv_pic_put_away, "field 'ivPicPutAway'");
    // The field keeps the spelling ivLeftConner, and the layout id iv_left_conner must match
    // exactly or bind throws.
    view = finder.findRequiredView(source, R.id.iv_left_conner, "field 'ivLeftConner'");
    target.ivLeftConner = finder.castView(view, R.id.iv_left_conner, "field 'ivLeftConner'");
    view = finder.findRequiredView(source, R.id.ivDirectDistribution, "field 'ivDirectDistribution'");
    target.ivDirectDistribution = finder.castView(view, R.id.ivDirectDistribution, "field 'ivDirectDistribution'");
    // The exchange parent layout, voucher text, update-num text and sub-price text are bound as
    // four independent fields, not through the parent.
    view = finder.findRequiredView(source, R.id.ll_exchange_parent, "field 'mLLExchangeParent'");
    target.mLLExchangeParent = finder.castView(view, R.id.ll_exchange_parent, "field 'mLLExchangeParent'");
    view = finder.findRequiredView(source, R.id.tv_exchange_voucher, "field 'mTvExchangeVoucher'");
    target.mTvExchangeVoucher = finder.castView(view, R.id.tv_exchange_voucher, "field 'mTvExchangeVoucher'");
    view = finder.findRequiredView(source, R.id.tv_update_num, "field 'mTvUpdateNum'");
    target.mTvUpdateNum = finder.castView(view, R.id.tv_update_num, "field 'mTvUpdateNum'");
    view = finder.findRequiredView(source, R.id.tv_sub_price, "field 'mTvSubPrice'");
    target.mTvSubPrice = finder.castView(view, R.id.tv_sub_price, "field 'mTvSubPrice'");
  }

  /**
   * Clears the fields in bind's order, covering all twenty-six so none keeps a view from the old
   * row.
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
