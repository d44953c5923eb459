package com.ixvoro.android.dianjia.view.cart;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Mapping for ShopGiftViewHolder. viewLongLine is cast to LinearLayout as declared on the holder,
 * while viewShortLine stays a plain View. Changing a field's declared type needs the matching
 * change here.
 */
public class CartAdapter$ShopGiftViewHolder$$ViewBinder<T extends CartAdapter.ShopGiftViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, 2131233499, "field 'ivGiftLeftimage'");
    target.ivGiftLeftimage = finder.castView(view, 2131233499, "field 'ivGiftLeftimage'");
  }

  /**
   * Nulls all nine fields. Any field added to the holder must be added here and in bind.
   */
  @Override public void unbind(T target) {
    target.viewLongLine = null;
    target.viewShortLine = null;
    target.ivShopPic = null;
    target.tvSkuName = null;
    target.tvTotalPrice = null;
    target.tvCount = null;
    target.tvSpecifications = null;
    target.tvSalesPrice = null;
    target.ivGiftLeftimage = null;
  }
}
