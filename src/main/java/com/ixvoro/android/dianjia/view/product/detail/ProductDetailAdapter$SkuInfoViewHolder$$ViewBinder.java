package com.ixvoro.android.dianjia.view.product.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Fills SkuInfoViewHolder's fields. A missing id throws during bind.
 */
public class ProductDetailAdapter$SkuInfoViewHolder$$ViewBinder<T extends ProductDetailAdapter.SkuInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131234258, "field 'ivSupplier'");
    target.ivSupplier = finder.castView(view, 2131234258, "field 'ivSupplier'");
    view = finder.findRequiredView(source, 2131234263, "field 'tvName'");
    target.tvName = finder.castView(view, 2131234263, "field 'tvName'");
    view = finder.findRequiredView(source, 2131234262, "field 'tvFirTag'");
    target.tvFirTag = finder.castView(view, 2131234262, "field 'tvFirTag'");
    view = finder.findRequiredView(source, 2131234267, "field 'tvSecTag'");
    target.tvSecTag = finder.castView(view, 2131234267, "field 'tvSecTag'");
    view = finder.findRequiredView(source, 2131234268, "field 'tvStandard'");
    target.tvStandard = finder.castView(view, 2131234268, "field 'tvStandard'");
    view = finder.findRequiredView(source, 2131234265, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, 2131234265, "field 'tvPrice'");
    // llLink is both a field, whose visibility setInfo toggles, and the joinActive click target.
    // It can only be tapped while shown, that is, when guideSkuId is positive.
    view = finder.findRequiredView(source, 2131234260, "field 'llLink' and method 'joinActive'");
    target.llLink = finder.castView(view, 2131234260, "field 'llLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinActive();
      }
    });
    view = finder.findRequiredView(source, 2131234261, "field 'tvActive'");
    target.tvActive = finder.castView(view, 2131234261, "field 'tvActive'");
    view = finder.findRequiredView(source, 2131234259, "field 'llLimit'");
    target.llLimit = finder.castView(view, 2131234259, "field 'llLimit'");
    view = finder.findRequiredView(source, 2131234264, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, 2131234264, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, 2131234266, "field 'tvRmb'");
    target.tvRmb = finder.castView(view, 2131234266, "field 'tvRmb'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The joinActive listener stays on llLink.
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
