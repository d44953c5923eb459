package com.ixvoro.android.dianjia.view.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds a no-goods shop row: two divider lines stored as plain View, three text views and the shop
 * picture, all required.
 */
public class NewCartAdapter$ShopNoGoodsViewHolder$$ViewBinder<T extends NewCartAdapter.ShopNoGoodsViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233557, "field 'viewLongLine'");
    target.viewLongLine = view;
    view = finder.findRequiredView(source, 2131233558, "field 'viewShortLine'");
    target.viewShortLine = view;
    view = finder.findRequiredView(source, 2131233555, "field 'tvSkuName'");
    target.tvSkuName = finder.castView(view, 2131233555, "field 'tvSkuName'");
    view = finder.findRequiredView(source, 2131233556, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, 2131233556, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, 2131233554, "field 'tvCount'");
    target.tvCount = finder.castView(view, 2131233554, "field 'tvCount'");
    view = finder.findRequiredView(source, 2131233553, "field 'ivShopPic'");
    target.ivShopPic = finder.castView(view, 2131233553, "field 'ivShopPic'");
  }

  @Override
  public void unbind(T target) {
    target.viewLongLine = null;
    target.viewShortLine = null;
    target.tvSkuName = null;
    target.tvTotalPrice = null;
    target.tvCount = null;
    target.ivShopPic = null;
  }
}
