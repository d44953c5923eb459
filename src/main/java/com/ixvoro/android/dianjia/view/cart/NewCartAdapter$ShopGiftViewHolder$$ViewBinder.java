package com.ixvoro.android.dianjia.view.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the gift row's fourteen views. findRequiredView throws when an id is absent, and castView
 * throws when a view does not match the field's declared type.
 */
public class NewCartAdapter$ShopGiftViewHolder$$ViewBinder<T extends NewCartAdapter.ShopGiftViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The short line below is stored as plain View, but the long line goes through castView, so
    // its field may be declared as a narrower type than View.
    view = finder.findRequiredView(source, 2131233507, "field 'viewLongLine'");
    target.viewLongLine = finder.castView(view, 2131233507, "field 'viewLongLine'");
    view = finder.findRequiredView(source, 2131233508, "field 'viewShortLine'");
    target.viewShortLine = view;
    view = finder.findRequiredView(source, 2131233495, "field 'ivShopPic'");
    target.ivShopPic = finder.castView(view, 2131233495, "field 'ivShopPic'");
    view = finder.findRequiredView(source, 2131233504, "field 'tvSkuName'");
    target.tvSkuName = finder.castView(view, 2131233504, "field 'tvSkuName'");
    view = finder.findRequiredView(source, 2131233506, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, 2131233506, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, 2131233500, "field 'tvCount'");
    target.tvCount = finder.castView(view, 2131233500, "field 'tvCount'");
    view = finder.findRequiredView(source, 2131233505, "field 'tvSpecifications'");
    target.tvSpecifications = finder.castView(view, 2131233505, "field 'tvSpecifications'");
    view = finder.findRequiredView(source, 2131233503, "field 'tvSalesPrice'");
    target.tvSalesPrice = finder.castView(view, 2131233503, "field 'tvSalesPrice'");
    view = finder.findRequiredView(source, 2131233497, "field 'ivTags'");
    target.ivTags = finder.castView(view, 2131233497, "field 'ivTags'");
    view = finder.findRequiredView(source, 2131233494, "field 'ivGiftSendOutImg'");
    target.ivGiftSendOutImg = finder.castView(view, 2131233494, "field 'ivGiftSendOutImg'");
    view = finder.findRequiredView(source, 2131233498, "field 'ivWhileSuppliesLast'");
    target.ivWhileSuppliesLast = finder.castView(view, 2131233498, "field 'ivWhileSuppliesLast'");
    view = finder.findRequiredView(source, 2131233496, "field 'ivTag'");
    target.ivTag = finder.castView(view, 2131233496, "field 'ivTag'");
    view = finder.findRequiredView(source, 2131233501, "field 'tvHint'");
    target.tvHint = finder.castView(view, 2131233501, "field 'tvHint'");
    view = finder.findRequiredView(source, 2131233502, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, 2131233502, "field 'tvNumber'");
  }

  @Override
  public void unbind(T target) {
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
