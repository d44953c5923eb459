package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the row views of ReturnSkuDetailViewHolder. Every view is required, so the row layout must
 * contain all nine ids.
 */
public class MyReturnOrderDetailActivity$ReturnSkuDetailViewHolder$$ViewBinder<T extends MyReturnOrderDetailActivity.ReturnSkuDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131234193, "field 'ivItemImage'");
    target.ivItemImage = finder.castView(view, 2131234193, "field 'ivItemImage'");
    view = finder.findRequiredView(source, 2131234197, "field 'tvItemSkuName'");
    target.tvItemSkuName = finder.castView(view, 2131234197, "field 'tvItemSkuName'");
    view = finder.findRequiredView(source, 2131234198, "field 'tvItemSpecifications'");
    target.tvItemSpecifications = finder.castView(view, 2131234198, "field 'tvItemSpecifications'");
    view = finder.findRequiredView(source, 2131234195, "field 'tvItemReturnCount'");
    target.tvItemReturnCount = finder.castView(view, 2131234195, "field 'tvItemReturnCount'");
    view = finder.findRequiredView(source, 2131234196, "field 'tvItemReturnPrice'");
    target.tvItemReturnPrice = finder.castView(view, 2131234196, "field 'tvItemReturnPrice'");
    view = finder.findRequiredView(source, 2131234191, "field 'tvItemActualAmount'");
    target.tvItemActualAmount = finder.castView(view, 2131234191, "field 'tvItemActualAmount'");
    view = finder.findRequiredView(source, 2131234194, "field 'vItemLine'");
    // vItemLine is declared as a plain View, so no cast is needed.
    target.vItemLine = view;
    view = finder.findRequiredView(source, 2131234199, "field 'tvExchange'");
    target.tvExchange = finder.castView(view, 2131234199, "field 'tvExchange'");
    view = finder.findRequiredView(source, 2131234192, "field 'tvGift'");
    target.tvGift = finder.castView(view, 2131234192, "field 'tvGift'");
  }

  /**
   * Clears all nine fields, matching bind.
   */
  @Override public void unbind(T target) {
    target.ivItemImage = null;
    target.tvItemSkuName = null;
    target.tvItemSpecifications = null;
    target.tvItemReturnCount = null;
    target.tvItemReturnPrice = null;
    target.tvItemActualAmount = null;
    target.vItemLine = null;
    target.tvExchange = null;
    target.tvGift = null;
  }
}
