/*
 * Binds the eight views of one reward record row into its view holder. bind finds each required
 * view by id in the row's view and casts it into the matching field. unbind sets every one of
 * these fields back to null. The holder's constructor triggers the binding once for each holder it
 * creates.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class RewardRecordAdapter$RewardRecordViewHolder$$ViewBinder<T extends RewardRecordAdapter.RewardRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.viewLines, "field 'viewLines'");
    // viewLines, viewHight and vDivider are declared as View, so they are assigned without a cast.
    target.viewLines = view;
    view = finder.findRequiredView(source, R.id.viewHight, "field 'viewHight'");
    target.viewHight = view;
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.llParent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.tvPriceDetail, "field 'tvPriceDetail'");
    target.tvPriceDetail = finder.castView(view, R.id.tvPriceDetail, "field 'tvPriceDetail'");
    view = finder.findRequiredView(source, R.id.vDivider, "field 'vDivider'");
    target.vDivider = view;
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.viewLines = null;
    target.viewHight = null;
    target.llParent = null;
    target.tvPriceDetail = null;
    target.vDivider = null;
  }
}
