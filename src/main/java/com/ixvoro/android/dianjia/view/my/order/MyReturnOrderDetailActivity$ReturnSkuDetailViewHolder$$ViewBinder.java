/*
 * Connects the nine view fields of MyReturnOrderDetailActivity.ReturnSkuDetailViewHolder to views
 * found in source, and clears them again. bind looks up each id as a required view, so a missing
 * id raises an exception naming the field, and casts each view to its field's type. unbind sets
 * all nine fields to null. No click listeners are installed here.
 */
package com.ixvoro.android.dianjia.view.my.order;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * ReturnSkuDetailViewHolder is an inner class, so bind receives an existing holder instance as
 * target and a source that contains one row's views.
 */
public class MyReturnOrderDetailActivity$ReturnSkuDetailViewHolder$$ViewBinder<T extends MyReturnOrderDetailActivity.ReturnSkuDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivItemImage, "field 'ivItemImage'");
    target.ivItemImage = finder.castView(view, R.id.ivItemImage, "field 'ivItemImage'");
    view = finder.findRequiredView(source, R.id.tvItemSkuName, "field 'tvItemSkuName'");
    target.tvItemSkuName = finder.castView(view, R.id.tvItemSkuName, "field 'tvItemSkuName'");
    view = finder.findRequiredView(source, R.id.tvItemSpecifications, "field 'tvItemSpecifications'");
    target.tvItemSpecifications = finder.castView(view, R.id.tvItemSpecifications, "field 'tvItemSpecifications'");
    view = finder.findRequiredView(source, R.id.tvItemReturnCount, "field 'tvItemReturnCount'");
    target.tvItemReturnCount = finder.castView(view, R.id.tvItemReturnCount, "field 'tvItemReturnCount'");
    view = finder.findRequiredView(source, R.id.tvItemReturnPrice, "field 'tvItemReturnPrice'");
    target.tvItemReturnPrice = finder.castView(view, R.id.tvItemReturnPrice, "field 'tvItemReturnPrice'");
    view = finder.findRequiredView(source, R.id.tvItemActualAmount, "field 'tvItemActualAmount'");
    target.tvItemActualAmount = finder.castView(view, R.id.tvItemActualAmount, "field 'tvItemActualAmount'");
    // vItemLine is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.vItemLine, "field 'vItemLine'");
    target.vItemLine = view;
    view = finder.findRequiredView(source, R.id.tvExchange, "field 'tvExchange'");
    target.tvExchange = finder.castView(view, R.id.tvExchange, "field 'tvExchange'");
    view = finder.findRequiredView(source, R.id.tvGift, "field 'tvGift'");
    target.tvGift = finder.castView(view, R.id.tvGift, "field 'tvGift'");
  }

  /**
   * Clearing the fields lets the holder drop its views; reading them after this yields null.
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
