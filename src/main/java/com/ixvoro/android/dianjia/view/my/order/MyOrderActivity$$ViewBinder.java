package com.ixvoro.android.dianjia.view.my.order;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231833, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131231833, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131231837, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131231837, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131231830, "field 'tvAll'");
    target.tvAll = finder.castView(view, 2131231830, "field 'tvAll'");
    view = finder.findRequiredView(source, 2131231834, "field 'allLine'");
    // Fields typed as plain View take the found view directly. Typed fields go through castView,
    // which checks the type.
    target.allLine = view;
    view = finder.findRequiredView(source, 2131231832, "field 'tvComplete'");
    target.tvComplete = finder.castView(view, 2131231832, "field 'tvComplete'");
    view = finder.findRequiredView(source, 2131231836, "field 'completeLine'");
    target.completeLine = view;
    view = finder.findRequiredView(source, 2131231831, "field 'tvComment'");
    target.tvComment = finder.castView(view, 2131231831, "field 'tvComment'");
    view = finder.findRequiredView(source, 2131231835, "field 'commentLine'");
    target.commentLine = view;
    view = finder.findRequiredView(source, 2131231652, "field 'commentNew'");
    target.commentNew = view;
    view = finder.findRequiredView(source, 2131231752, "field 'invoiceLayout'");
    target.invoiceLayout = finder.castView(view, 2131231752, "field 'invoiceLayout'");
    view = finder.findRequiredView(source, 2131231753, "field 'invoiceRecLayout'");
    target.invoiceRecLayout = finder.castView(view, 2131231753, "field 'invoiceRecLayout'");
  }

  /**
   * Clears every bound field so the activity no longer holds the views. Any field added to bind
   * must be cleared here as well.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.viewPager = null;
    target.tvAll = null;
    target.allLine = null;
    target.tvComplete = null;
    target.completeLine = null;
    target.tvComment = null;
    target.commentLine = null;
    target.commentNew = null;
    target.invoiceLayout = null;
    target.invoiceRecLayout = null;
  }
}
