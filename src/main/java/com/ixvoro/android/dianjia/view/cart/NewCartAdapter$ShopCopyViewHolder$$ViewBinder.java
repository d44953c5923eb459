/*
 * Binds the five views of a shop copy row onto the holder: two divider lines and three text
 * fields. unbind nulls the same five fields. Each lookup is required, so a layout missing one of
 * these ids fails during bind instead of leaving a null field.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NewCartAdapter$ShopCopyViewHolder$$ViewBinder<T extends NewCartAdapter.ShopCopyViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewLongLine, "field 'viewLongLine'");
    // The divider fields take the looked-up View directly, with no castView step, so any view type
    // is accepted for them.
    target.viewLongLine = view;
    view = finder.findRequiredView(source, R.id.viewShortLine, "field 'viewShortLine'");
    target.viewShortLine = view;
    view = finder.findRequiredView(source, R.id.tv_sku_name, "field 'tvSkuName'");
    target.tvSkuName = finder.castView(view, R.id.tv_sku_name, "field 'tvSkuName'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  @Override
  public void unbind(T target) {
    target.viewLongLine = null;
    target.viewShortLine = null;
    target.tvSkuName = null;
    target.tvTotalPrice = null;
    target.tvCount = null;
  }
}
