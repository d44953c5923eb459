package com.ixvoro.android.dianjia.view.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the supplier header and attaches two click handlers through debouncing listeners.
 */
public class NewCartAdapter$SupplierHeaderViewHolder$$ViewBinder<T extends NewCartAdapter.SupplierHeaderViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // One view serves as both the llCheckBox field and the checkAll click target, so its id lookup
    // names both.
    view = finder.findRequiredView(source, 2131233573, "field 'llCheckBox' and method 'checkAll'");
    target.llCheckBox = finder.castView(view, 2131233573, "field 'llCheckBox'");
    // The debouncing listener ignores further clicks until a posted reset runs, so a fast double
    // tap calls checkAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAll();
      }
    });
    view = finder.findRequiredView(source, 2131233568, "field 'checkBox'");
    target.checkBox = finder.castView(view, 2131233568, "field 'checkBox'");
    view = finder.findRequiredView(source, 2131233571, "field 'ivTag'");
    target.ivTag = finder.castView(view, 2131233571, "field 'ivTag'");
    view = finder.findRequiredView(source, 2131233575, "field 'tvName'");
    target.tvName = finder.castView(view, 2131233575, "field 'tvName'");
    view = finder.findRequiredView(source, 2131233570, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, 2131233570, "field 'ivArrow'");
    view = finder.findRequiredView(source, 2131233569, "field 'ivAlipay'");
    target.ivAlipay = finder.castView(view, 2131233569, "field 'ivAlipay'");
    view = finder.findRequiredView(source, 2131233572, "field 'ivWechat'");
    target.ivWechat = finder.castView(view, 2131233572, "field 'ivWechat'");
    // This view is bound only for its click. No field holds it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, 2131233574, "method 'seeDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeDetail();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llCheckBox = null;
    target.checkBox = null;
    target.ivTag = null;
    target.tvName = null;
    target.ivArrow = null;
    target.ivAlipay = null;
    target.ivWechat = null;
  }
}
