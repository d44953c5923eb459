package com.ixvoro.android.dianjia.view.cart;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Mapping for ShopNoGoodsViewHolder. Both separators are plain Views, and the other four fields
 * are cast. Every id is required, so this row's layout must contain all six.
 */
public class CartAdapter$ShopNoGoodsViewHolder$$ViewBinder<T extends CartAdapter.ShopNoGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

  @Override public void unbind(T target) {
    target.viewLongLine = null;
    target.viewShortLine = null;
    target.tvSkuName = null;
    target.tvTotalPrice = null;
    target.tvCount = null;
    target.ivShopPic = null;
  }
}
