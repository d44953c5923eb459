/*
 * Binds a SameBrandTitleViewHolder. Three views are fetched by id into the name, logo and
 * logo-container fields. The view with id check_more gets a debounced listener that calls
 * checkMore, and unbind clears the three fields.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProductDetailAdapter$SameBrandTitleViewHolder$$ViewBinder<T extends ProductDetailAdapter.SameBrandTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_detail_adapter_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.product_detail_adapter_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.product_detail_adapter_iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.product_detail_adapter_iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.ll_icon, "field 'llIcon'");
    target.llIcon = finder.castView(view, R.id.ll_icon, "field 'llIcon'");
    // check_more is looked up only for its click handler. It has no holder field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.check_more, "method 'checkMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkMore();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.ivIcon = null;
    target.llIcon = null;
  }
}
