package com.ixvoro.android.dianjia.view.my.bean;

import android.view.View;

import butterknife.ButterKnife;

public class BeanRecordsAdapter$BeanRecordViewHolder$$ViewBinder<T extends BeanRecordsAdapter.BeanRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so if any of the eight is missing from the item layout, binding throws
   * while the holder is built. The last three are kept as plain View without a cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233359, "field 'tvType'");
    target.tvType = finder.castView(view, 2131233359, "field 'tvType'");
    view = finder.findRequiredView(source, 2131233357, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, 2131233357, "field 'tvStatus'");
    view = finder.findRequiredView(source, 2131233355, "field 'tvCode'");
    target.tvCode = finder.castView(view, 2131233355, "field 'tvCode'");
    view = finder.findRequiredView(source, 2131233358, "field 'tvTime'");
    target.tvTime = finder.castView(view, 2131233358, "field 'tvTime'");
    view = finder.findRequiredView(source, 2131233356, "field 'tvPoints'");
    target.tvPoints = finder.castView(view, 2131233356, "field 'tvPoints'");
    view = finder.findRequiredView(source, 2131233362, "field 'vHeader'");
    target.vHeader = view;
    view = finder.findRequiredView(source, 2131233361, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, 2131233360, "field 'vBottom'");
    target.vBottom = view;
  }

  /**
   * All eight fields are cleared, matching everything set in bind.
   */
  @Override public void unbind(T target) {
    target.tvType = null;
    target.tvStatus = null;
    target.tvCode = null;
    target.tvTime = null;
    target.tvPoints = null;
    target.vHeader = null;
    target.vDivider = null;
    target.vBottom = null;
  }
}
