/*
 * Binds the coupon title row: bind looks up the required tvValue view in the source and stores it
 * on the holder, and unbind sets that field back to null so the holder drops its reference to the
 * view.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class UseCouponAdapter$CouponTitleViewHolder$$ViewBinder<T extends UseCouponAdapter.CouponTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tvValue, "field 'tvValue'");
  }

  @Override public void unbind(T target) {
    target.tvValue = null;
  }
}
