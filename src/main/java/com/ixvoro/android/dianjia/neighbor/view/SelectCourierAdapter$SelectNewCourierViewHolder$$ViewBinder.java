/*
 * Binds the new-courier row's tv_new_courier onto mTvNewCourier, looked up in the row view and
 * cast to TextView, and clears it on unbind. The holder attaches its click listener to this view.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class SelectCourierAdapter$SelectNewCourierViewHolder$$ViewBinder<T extends SelectCourierAdapter.SelectNewCourierViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_new_courier, "field 'mTvNewCourier'");
    target.mTvNewCourier = finder.castView(view, R.id.tv_new_courier, "field 'mTvNewCourier'");
  }

  @Override public void unbind(T target) {
    target.mTvNewCourier = null;
  }
}
