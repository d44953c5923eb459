/*
 * Binds one promotion row for ActiveViewHolder: the tag, content, arrow and divider views are
 * looked up in source, which is the row's inflated mRoot, and stored on the holder. A debounced
 * click on ll_root calls joinActive, and unbind nulls the four stored fields.
 */
package com.ixvoro.android.dianjia.view.product.detail;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewProductDetailActivity$ActiveViewHolder$$ViewBinder<T extends NewProductDetailActivity.ActiveViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The divider field is a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    // The row's root only gets the click listener and is not stored on the holder, so the whole
    // row acts as the tap target for joinActive.
    view = finder.findRequiredView(source, R.id.ll_root, "method 'joinActive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
