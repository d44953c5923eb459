/*
 * Binds the three views of one coupon row holder from the row view passed as source: the name
 * text, the marker image and the time text. unbind clears them. The holder's setInfo reads all
 * three, so it may only run after bind and before unbind.
 */
package com.ixvoro.android.dianjia.view.cart;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CartBenefitActivity$ListViewAdapter$ViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.cart.CartBenefitActivity.ListViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    // tv_time receives the combined expiry and deduction text built in setInfo.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.image = null;
    target.tvTime = null;
  }
}
