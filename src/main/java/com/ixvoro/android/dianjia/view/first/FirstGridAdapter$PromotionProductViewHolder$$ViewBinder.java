package com.ixvoro.android.dianjia.view.first;

import android.view.View;

/**
 * Binds every field of PromotionProductViewHolder from the item view passed as source. Each lookup
 * is required, so the item layout must contain all thirteen ids or binding fails when the holder
 * is created.
 */
public class FirstGridAdapter$PromotionProductViewHolder$$ViewBinder<T extends FirstGridAdapter.PromotionProductViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131234312, "field 'promotionProductImage'");
    // castView casts to the declared field type, so a widget of another type under this id fails
    // here rather than at first use.
    target.promotionProductImage = finder.castView(view, 2131234312, "field 'promotionProductImage'");
    view = finder.findRequiredView(source, 2131234311, "field 'promotionProductContent'");
    target.promotionProductContent = finder.castView(view, 2131234311, "field 'promotionProductContent'");
    view = finder.findRequiredView(source, 2131234320, "field 'promotionProductSalesPrice'");
    target.promotionProductSalesPrice = finder.castView(view, 2131234320, "field 'promotionProductSalesPrice'");
    view = finder.findRequiredView(source, 2131234316, "field 'promotionProductMarketPrice'");
    target.promotionProductMarketPrice = finder.castView(view, 2131234316, "field 'promotionProductMarketPrice'");
    view = finder.findRequiredView(source, 2131234310, "field 'cartImageView'");
    target.cartImageView = finder.castView(view, 2131234310, "field 'cartImageView'");
    view = finder.findRequiredView(source, 2131234309, "field 'activeIV'");
    target.activeIV = finder.castView(view, 2131234309, "field 'activeIV'");
    view = finder.findRequiredView(source, 2131234315, "field 'operateCountLinear'");
    target.operateCountLinear = finder.castView(view, 2131234315, "field 'operateCountLinear'");
    view = finder.findRequiredView(source, 2131234319, "field 'rlSub'");
    target.rlSub = finder.castView(view, 2131234319, "field 'rlSub'");
    view = finder.findRequiredView(source, 2131234314, "field 'ivSub'");
    target.ivSub = finder.castView(view, 2131234314, "field 'ivSub'");
    view = finder.findRequiredView(source, 2131234321, "field 'tvCount'");
    target.tvCount = finder.castView(view, 2131234321, "field 'tvCount'");
    view = finder.findRequiredView(source, 2131234318, "field 'rlAdd'");
    target.rlAdd = finder.castView(view, 2131234318, "field 'rlAdd'");
    view = finder.findRequiredView(source, 2131234313, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, 2131234313, "field 'ivAdd'");
    view = finder.findRequiredView(source, 2131233532, "field 'tvSpecifications'");
    target.tvSpecifications = finder.castView(view, 2131233532, "field 'tvSpecifications'");
  }

  /**
   * Clears every bound field so the holder keeps no view references after unbinding. A new field
   * needs a line both here and in bind.
   */
  @Override public void unbind(T target) {
    target.promotionProductImage = null;
    target.promotionProductContent = null;
    target.promotionProductSalesPrice = null;
    target.promotionProductMarketPrice = null;
    target.cartImageView = null;
    target.activeIV = null;
    target.operateCountLinear = null;
    target.rlSub = null;
    target.ivSub = null;
    target.tvCount = null;
    target.rlAdd = null;
    target.ivAdd = null;
    target.tvSpecifications = null;
  }
}
