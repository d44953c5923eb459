/*
 * Connects a SkuStandardViewHolder to its layout. bind fetches fourteen views by id: four
 * containers for the promotion rows and chip strip, and ten text fields. It wires the check-more
 * view to checkMore, and unbind clears those fourteen fields.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProductDetailAdapter$SkuStandardViewHolder$$ViewBinder<T extends ProductDetailAdapter.SkuStandardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing. The layout for view type 3 must contain every
    // id below, including the rows that setInfo later hides.
    view = finder.findRequiredView(source, R.id.ll_active, "field 'llActive'");
    target.llActive = finder.castView(view, R.id.ll_active, "field 'llActive'");
    view = finder.findRequiredView(source, R.id.ll_sec, "field 'llSec'");
    target.llSec = finder.castView(view, R.id.ll_sec, "field 'llSec'");
    view = finder.findRequiredView(source, R.id.ll_fourth, "field 'llFourth'");
    target.llFourth = finder.castView(view, R.id.ll_fourth, "field 'llFourth'");
    view = finder.findRequiredView(source, R.id.product_detail_adapter_tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.product_detail_adapter_tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_sec_tag, "field 'tvSecTag'");
    target.tvSecTag = finder.castView(view, R.id.tv_sec_tag, "field 'tvSecTag'");
    view = finder.findRequiredView(source, R.id.tv_sec_content, "field 'tvSecContent'");
    target.tvSecContent = finder.castView(view, R.id.tv_sec_content, "field 'tvSecContent'");
    view = finder.findRequiredView(source, R.id.product_detail_adapter_tv_standard_0ddf, "field 'tvStandard'");
    target.tvStandard = finder.castView(view, R.id.product_detail_adapter_tv_standard_0ddf, "field 'tvStandard'");
    view = finder.findRequiredView(source, R.id.tv_out_date, "field 'tvOutDate'");
    target.tvOutDate = finder.castView(view, R.id.tv_out_date, "field 'tvOutDate'");
    view = finder.findRequiredView(source, R.id.product_detail_adapter_tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.product_detail_adapter_tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_market_price, "field 'tvMarketPrice'");
    target.tvMarketPrice = finder.castView(view, R.id.tv_market_price, "field 'tvMarketPrice'");
    view = finder.findRequiredView(source, R.id.ll_third, "field 'llThird'");
    target.llThird = finder.castView(view, R.id.ll_third, "field 'llThird'");
    view = finder.findRequiredView(source, R.id.tv_third_tag, "field 'tvThirdTag'");
    target.tvThirdTag = finder.castView(view, R.id.tv_third_tag, "field 'tvThirdTag'");
    view = finder.findRequiredView(source, R.id.tv_third_content, "field 'tvThirdContent'");
    target.tvThirdContent = finder.castView(view, R.id.tv_third_content, "field 'tvThirdContent'");
    // The check-more view is needed only for its click, so it gets no field. Its debounced
    // listener calls checkMore on the holder, which forwards the promotion list.
    view = finder.findRequiredView(source, R.id.product_detail_adapter_check_more, "method 'checkMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkMore();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the holder's references are cleared. The chip views that setInfo added to llFourth stay
    // inside that container.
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
