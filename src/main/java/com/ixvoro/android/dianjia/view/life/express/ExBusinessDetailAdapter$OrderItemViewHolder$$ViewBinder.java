/*
 * Binds the five text views of one order row in ExBusinessDetailAdapter to the holder's fields,
 * and clears them in unbind. Each id is looked up with findRequiredView, which fails with the
 * quoted field name when the row layout lacks it. The view is then cast to the field's type.
 */
package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

public class ExBusinessDetailAdapter$OrderItemViewHolder$$ViewBinder<T extends ExBusinessDetailAdapter.OrderItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_in_time, "field 'tvInTime'");
    target.tvInTime = finder.castView(view, R.id.tv_in_time, "field 'tvInTime'");
    view = finder.findRequiredView(source, R.id.tv_update_time, "field 'tvUpdateTime'");
    target.tvUpdateTime = finder.castView(view, R.id.tv_update_time, "field 'tvUpdateTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the five fields set in bind, so the holder keeps no references to the row's
    // views.
    target.tvCode = null;
    target.tvInTime = null;
    target.tvUpdateTime = null;
    target.tvStatus = null;
    target.tvType = null;
  }
}
