/*
 * Binds the five views of one related-order row, found inside the row's own inflated view, onto an
 * OrderIdViewHolder, and routes clicks on the row container to getOrderSku.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.zxing.client.android.R;

public class InvoiceDetailActivity$OrderIdViewHolder$$ViewBinder<T extends InvoiceDetailActivity.OrderIdViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvOrderId, "field 'mTvOrderId'");
    target.mTvOrderId = finder.castView(view, R.id.mTvOrderId, "field 'mTvOrderId'");
    view = finder.findRequiredView(source, R.id.ivFir, "field 'ivFir'");
    target.ivFir = finder.castView(view, R.id.ivFir, "field 'ivFir'");
    view = finder.findRequiredView(source, R.id.ivSec, "field 'ivSec'");
    target.ivSec = finder.castView(view, R.id.ivSec, "field 'ivSec'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tvAmount, "field 'tvAmount'");
    // mlayoutOrderId is bound only for its click, so it has no field and unbind has nothing to
    // clear for it. The lookup still fails if the row layout lacks that id.
    view = finder.findRequiredView(source, R.id.mlayoutOrderId, "method 'getOrderSku'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.getOrderSku();
      }
    });
  }

  /**
   * Clears only the five view fields; the holder's view and model fields are left as they are.
   */
  @Override public void unbind(T target) {
    target.mTvOrderId = null;
    target.ivFir = null;
    target.ivSec = null;
    target.tvCount = null;
    target.tvAmount = null;
  }
}
