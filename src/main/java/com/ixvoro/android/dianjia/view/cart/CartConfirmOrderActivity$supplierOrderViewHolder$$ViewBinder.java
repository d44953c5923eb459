/*
 * Binds the supplier section holder on the order confirmation screen: the supplier name and actual
 * amount, three product thumbnails, containers for the second and third slots, a more label, an
 * sku count and the seller remark input. It also makes two areas clickable: the supplier row calls
 * goToSupplier and the product strip calls goToSkus. Both use a debouncing listener, so a quick
 * repeated tap makes one call. Every id must be present in the source.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class CartConfirmOrderActivity$supplierOrderViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.CartConfirmOrderActivity.supplierOrderViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_supplier_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_supplier_actual_amount, "field 'tvActualAmount'");
    target.tvActualAmount = finder.castView(view, R.id.tv_supplier_actual_amount, "field 'tvActualAmount'");
    // The three thumbnails are bound as separate ImageViews, while ll_second and ll_third are cast
    // to LinearLayout for the second and third slots.
    view = finder.findRequiredView(source, R.id.iv_first, "field 'ivFirst'");
    target.ivFirst = finder.castView(view, R.id.iv_first, "field 'ivFirst'");
    view = finder.findRequiredView(source, R.id.iv_second, "field 'ivSecond'");
    target.ivSecond = finder.castView(view, R.id.iv_second, "field 'ivSecond'");
    view = finder.findRequiredView(source, R.id.iv_third, "field 'ivThird'");
    target.ivThird = finder.castView(view, R.id.iv_third, "field 'ivThird'");
    view = finder.findRequiredView(source, R.id.ll_second, "field 'llSecond'");
    target.llSecond = finder.castView(view, R.id.ll_second, "field 'llSecond'");
    view = finder.findRequiredView(source, R.id.ll_third, "field 'llThird'");
    target.llThird = finder.castView(view, R.id.ll_third, "field 'llThird'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.tv_sku_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_sku_count, "field 'tvCount'");
    // et_seller_mark is cast to EditText, giving the holder access to the typed remark.
    view = finder.findRequiredView(source, R.id.et_seller_mark, "field 'etMark'");
    target.etMark = finder.castView(view, R.id.et_seller_mark, "field 'etMark'");
    // Click targets are looked up as required views but not kept in fields; only their listeners
    // refer to target.
    view = finder.findRequiredView(source, R.id.rl_supplier_go_to, "method 'goToSupplier'");
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a double tap calls goToSupplier once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.goToSupplier();
      }
    });
    // The product strip calls goToSkus through the same kind of debounced listener.
    view = finder.findRequiredView(source, R.id.ll_supplier_product, "method 'goToSkus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.goToSkus();
      }
    });
  }

  /**
   * Only the ten field references are nulled here; the two click listeners set in bind are not
   * removed.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvActualAmount = null;
    target.ivFirst = null;
    target.ivSecond = null;
    target.ivThird = null;
    target.llSecond = null;
    target.llThird = null;
    target.tvMore = null;
    target.tvCount = null;
    target.etMark = null;
  }
}
