package com.ixvoro.android.dianjia.view.product.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds a promotion row's views. Taps on the row root go to joinActive; tvTag, tvContent and
 * ivMore must exist in the row layout.
 */
public class NewProductDetailActivity$ActiveViewHolder$$ViewBinder<T extends NewProductDetailActivity.ActiveViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131234230, "field 'tvTag'");
    target.tvTag = finder.castView(view, 2131234230, "field 'tvTag'");
    view = finder.findRequiredView(source, 2131234229, "field 'tvContent'");
    target.tvContent = finder.castView(view, 2131234229, "field 'tvContent'");
    view = finder.findRequiredView(source, 2131234226, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, 2131234227, "field 'ivMore'");
    target.ivMore = finder.castView(view, 2131234227, "field 'ivMore'");
    view = finder.findRequiredView(source, 2131234228, "method 'joinActive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinActive();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTag = null;
    target.tvContent = null;
    target.divider = null;
    target.ivMore = null;
  }
}
