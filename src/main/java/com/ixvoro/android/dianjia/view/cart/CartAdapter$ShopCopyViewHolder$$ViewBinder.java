package com.ixvoro.android.dianjia.view.cart;

import android.view.View;

import butterknife.ButterKnife;

public class CartAdapter$ShopCopyViewHolder$$ViewBinder<T extends CartAdapter.ShopCopyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233492, "field 'viewLongLine'");
    target.viewLongLine = view;
    view = finder.findRequiredView(source, 2131233493, "field 'viewShortLine'");
    target.viewShortLine = view;
    view = finder.findRequiredView(source, 2131233490, "field 'tvSkuName'");
    target.tvSkuName = finder.castView(view, 2131233490, "field 'tvSkuName'");
    view = finder.findRequiredView(source, 2131233491, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, 2131233491, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, 2131233489, "field 'tvCount'");
    target.tvCount = finder.castView(view, 2131233489, "field 'tvCount'");
  }

  @Override public void unbind(T target) {
    target.viewLongLine = null;
    target.viewShortLine = null;
    target.tvSkuName = null;
    target.tvTotalPrice = null;
    target.tvCount = null;
  }
}
