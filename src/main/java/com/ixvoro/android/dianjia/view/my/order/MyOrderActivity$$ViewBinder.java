/*
 * Wires the order screen's views from its layout into the activity's bound fields, and clears them
 * again. bind looks up each required view by id and stores it on the target. Typed fields go
 * through castView; fields declared as plain View take the found view as it is. unbind sets the
 * same eleven fields to null.
 */
package com.ixvoro.android.dianjia.view.my.order;

import com.ixvoro.android.dianjia.R;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails, using its description text, if the id is absent from the
   * layout. So every one of these views must exist in the layout that was set before binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    // The underline indicator fields are declared as View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.line_all, "field 'allLine'");
    target.allLine = view;
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    view = finder.findRequiredView(source, R.id.line_complete, "field 'completeLine'");
    target.completeLine = view;
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.line_comment, "field 'commentLine'");
    target.commentLine = view;
    view = finder.findRequiredView(source, R.id.img_comment_new, "field 'commentNew'");
    target.commentNew = view;
    view = finder.findRequiredView(source, R.id.ll_invoice, "field 'invoiceLayout'");
    target.invoiceLayout = finder.castView(view, R.id.ll_invoice, "field 'invoiceLayout'");
    view = finder.findRequiredView(source, R.id.ll_invoice_rec, "field 'invoiceRecLayout'");
    target.invoiceRecLayout = finder.castView(view, R.id.ll_invoice_rec, "field 'invoiceRecLayout'");
  }

  /**
   * Nulls exactly the fields that bind sets, so the target no longer holds views after unbinding.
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
