package com.ixvoro.android.dianjia.view.product.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Fills the promotion and specification fields. A missing id throws during bind.
 */
public class ProductDetailAdapter$SkuStandardViewHolder$$ViewBinder<T extends ProductDetailAdapter.SkuStandardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131234247, "field 'llActive'");
    target.llActive = finder.castView(view, 2131234247, "field 'llActive'");
    view = finder.findRequiredView(source, 2131234250, "field 'llSec'");
    target.llSec = finder.castView(view, 2131234250, "field 'llSec'");
    // llFourth is the container whose chips setInfo removes and rebuilds on every bind.
    view = finder.findRequiredView(source, 2131234248, "field 'llFourth'");
    target.llFourth = finder.castView(view, 2131234248, "field 'llFourth'");
    view = finder.findRequiredView(source, 2131234257, "field 'tvTag'");
    target.tvTag = finder.castView(view, 2131234257, "field 'tvTag'");
    view = finder.findRequiredView(source, 2131234256, "field 'tvContent'");
    target.tvContent = finder.castView(view, 2131234256, "field 'tvContent'");
    view = finder.findRequiredView(source, 2131234253, "field 'tvSecTag'");
    target.tvSecTag = finder.castView(view, 2131234253, "field 'tvSecTag'");
    view = finder.findRequiredView(source, 2131234252, "field 'tvSecContent'");
    target.tvSecContent = finder.castView(view, 2131234252, "field 'tvSecContent'");
    view = finder.findRequiredView(source, 2131234271, "field 'tvStandard'");
    target.tvStandard = finder.castView(view, 2131234271, "field 'tvStandard'");
    view = finder.findRequiredView(source, 2131234270, "field 'tvOutDate'");
    target.tvOutDate = finder.castView(view, 2131234270, "field 'tvOutDate'");
    view = finder.findRequiredView(source, 2131234269, "field 'tvDate'");
    target.tvDate = finder.castView(view, 2131234269, "field 'tvDate'");
    view = finder.findRequiredView(source, 2131234272, "field 'tvMarketPrice'");
    target.tvMarketPrice = finder.castView(view, 2131234272, "field 'tvMarketPrice'");
    view = finder.findRequiredView(source, 2131234251, "field 'llThird'");
    target.llThird = finder.castView(view, 2131234251, "field 'llThird'");
    view = finder.findRequiredView(source, 2131234255, "field 'tvThirdTag'");
    target.tvThirdTag = finder.castView(view, 2131234255, "field 'tvThirdTag'");
    view = finder.findRequiredView(source, 2131234254, "field 'tvThirdContent'");
    target.tvThirdContent = finder.castView(view, 2131234254, "field 'tvThirdContent'");
    // The view that opens the promotion list is wired to checkMore and not kept as a field.
    // Debouncing stops a quick double tap from calling the listener twice.
    view = finder.findRequiredView(source, 2131234249, "method 'checkMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMore();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The chips inside llFourth are not cleared here, only the field references.
    target.llActive = null;
    target.llSec = null;
    target.llFourth = null;
    target.tvTag = null;
    target.tvContent = null;
    target.tvSecTag = null;
    target.tvSecContent = null;
    target.tvStandard = null;
    target.tvOutDate = null;
    target.tvDate = null;
    target.tvMarketPrice = null;
    target.llThird = null;
    target.tvThirdTag = null;
    target.tvThirdContent = null;
  }
}
