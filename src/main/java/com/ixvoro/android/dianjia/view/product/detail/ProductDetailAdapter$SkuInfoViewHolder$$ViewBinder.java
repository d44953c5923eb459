/*
 * Connects a SkuInfoViewHolder to its layout. bind fetches eleven views by resource id into the
 * holder's fields. It puts a debounced click handler on the link container that calls joinActive,
 * and unbind clears all eleven fields.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProductDetailAdapter$SkuInfoViewHolder$$ViewBinder<T extends ProductDetailAdapter.SkuInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing, naming the field in the message. castView casts the
    // found View to the field's declared type. The order of the lookups has no effect on the
    // result.
    view = finder.findRequiredView(source, R.id.product_detail_adapter_iv_supplier, "field 'ivSupplier'");
    target.ivSupplier = finder.castView(view, R.id.product_detail_adapter_iv_supplier, "field 'ivSupplier'");
    view = finder.findRequiredView(source, R.id.product_detail_adapter_tv_name_0dd7, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.product_detail_adapter_tv_name_0dd7, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_fir_tag, "field 'tvFirTag'");
    target.tvFirTag = finder.castView(view, R.id.tv_fir_tag, "field 'tvFirTag'");
    view = finder.findRequiredView(source, R.id.product_detail_adapter_tv_sec_tag, "field 'tvSecTag'");
    target.tvSecTag = finder.castView(view, R.id.product_detail_adapter_tv_sec_tag, "field 'tvSecTag'");
    view = finder.findRequiredView(source, R.id.product_detail_adapter_tv_standard, "field 'tvStandard'");
    target.tvStandard = finder.castView(view, R.id.product_detail_adapter_tv_standard, "field 'tvStandard'");
    view = finder.findRequiredView(source, R.id.product_detail_adapter_tv_price_0dd9, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.product_detail_adapter_tv_price_0dd9, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ll_link, "field 'llLink' and method 'joinActive'");
    target.llLink = finder.castView(view, R.id.ll_link, "field 'llLink'");
    // The handler goes on llLink's view right away, before view is reused for the next lookup.
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one quick double
    // tap does not start joinActive twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.joinActive();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_active, "field 'tvActive'");
    target.tvActive = finder.castView(view, R.id.tv_active, "field 'tvActive'");
    view = finder.findRequiredView(source, R.id.ll_limit, "field 'llLimit'");
    target.llLimit = finder.castView(view, R.id.ll_limit, "field 'llLimit'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.product_detail_adapter_tv_rmb, "field 'tvRmb'");
    target.tvRmb = finder.castView(view, R.id.product_detail_adapter_tv_rmb, "field 'tvRmb'");
  }

  @Override
  public void unbind(T target) {
    // The link listener set in bind is not removed here and still calls into target.
    target.ivSupplier = null;
    target.tvName = null;
    target.tvFirTag = null;
    target.tvSecTag = null;
    target.tvStandard = null;
    target.tvPrice = null;
    target.llLink = null;
    target.tvActive = null;
    target.llLimit = null;
    target.tvOriginalPrice = null;
    target.tvRmb = null;
  }
}
