/*
 * Looks up the toolbar, info image and scrolling info layout in the source by resource id, casts
 * each to its declared type and stores it on the InvoiceInfoActivity target; unbind clears the
 * same three fields.
 */
package com.ixvoro.android.dianjia.view.my.order.invoice;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class InvoiceInfoActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.order.invoice.InvoiceInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing, so a layout
   * lacking any of these views stops binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_info, "field 'mIvInfo'");
    target.mIvInfo = (ImageView) finder.castView(view, R.id.iv_info, "field 'mIvInfo'");
    view = finder.findRequiredView(source, R.id.info_layout, "field 'mInfoLayout'");
    target.mInfoLayout = (ScrollView) finder.castView(view, R.id.info_layout, "field 'mInfoLayout'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mIvInfo = null;
    target.mInfoLayout = null;
  }
}
