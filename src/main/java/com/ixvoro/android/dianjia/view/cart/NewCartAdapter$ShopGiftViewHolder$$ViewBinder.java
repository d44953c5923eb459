/*
 * Binds the fourteen views of a gift row onto its holder: divider lines, the picture and tag
 * images, and the name, price, count, specification, hint and number texts. Each id is looked up
 * under source and, except viewShortLine, passed through castView. unbind then nulls all fourteen
 * fields in the same order. If any id is missing, or a view has the wrong type, bind throws with
 * the quoted field name instead of leaving that field null.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NewCartAdapter$ShopGiftViewHolder$$ViewBinder<T extends NewCartAdapter.ShopGiftViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewLongLine, "field 'viewLongLine'");
    // Here viewLongLine goes through castView, unlike the copy and no-goods binders. A view that
    // does not fit the field's type fails at this point, with the field name in the message.
    target.viewLongLine = finder.castView(view, R.id.viewLongLine, "field 'viewLongLine'");
    view = finder.findRequiredView(source, R.id.viewShortLine, "field 'viewShortLine'");
    // viewShortLine is stored as a plain View, so any view type is accepted for it.
    target.viewShortLine = view;
    view = finder.findRequiredView(source, R.id.iv_shop_pic, "field 'ivShopPic'");
    target.ivShopPic = finder.castView(view, R.id.iv_shop_pic, "field 'ivShopPic'");
    view = finder.findRequiredView(source, R.id.tv_sku_name, "field 'tvSkuName'");
    target.tvSkuName = finder.castView(view, R.id.tv_sku_name, "field 'tvSkuName'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_specifications, "field 'tvSpecifications'");
    target.tvSpecifications = finder.castView(view, R.id.tv_specifications, "field 'tvSpecifications'");
    view = finder.findRequiredView(source, R.id.tv_sales_price, "field 'tvSalesPrice'");
    target.tvSalesPrice = finder.castView(view, R.id.tv_sales_price, "field 'tvSalesPrice'");
    // iv_tags and iv_tag are distinct ids held in separate fields, ivTags and ivTag. Renaming
    // either id in the layout makes its lookup fail at bind time.
    view = finder.findRequiredView(source, R.id.iv_tags, "field 'ivTags'");
    target.ivTags = finder.castView(view, R.id.iv_tags, "field 'ivTags'");
    view = finder.findRequiredView(source, R.id.iv_gift_send_out_img, "field 'ivGiftSendOutImg'");
    target.ivGiftSendOutImg = finder.castView(view, R.id.iv_gift_send_out_img, "field 'ivGiftSendOutImg'");
    view = finder.findRequiredView(source, R.id.ivWhileSuppliesLast, "field 'ivWhileSuppliesLast'");
    target.ivWhileSuppliesLast = finder.castView(view, R.id.ivWhileSuppliesLast, "field 'ivWhileSuppliesLast'");
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'ivTag'");
    target.ivTag = finder.castView(view, R.id.iv_tag, "field 'ivTag'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, so a detached holder no longer references the row's views;
    // the views themselves are left unchanged.
    target.viewLongLine = null;
    target.viewShortLine = null;
    target.ivShopPic = null;
    target.tvSkuName = null;
    target.tvTotalPrice = null;
    target.tvCount = null;
    target.tvSpecifications = null;
    target.tvSalesPrice = null;
    target.ivTags = null;
    target.ivGiftSendOutImg = null;
    target.ivWhileSuppliesLast = null;
    target.ivTag = null;
    target.tvHint = null;
    target.tvNumber = null;
  }
}
