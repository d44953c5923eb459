/*
 * Binds the single tpPromotion view of the today-promotion holder, throwing if the id is absent or
 * of the wrong type, and clears it in unbind.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;

public class FirstGridAdapter$TodayPromotionViewHolder$$ViewBinder<T extends FirstGridAdapter.TodayPromotionViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tp_promotion, "field 'tpPromotion'");
    target.tpPromotion = finder.castView(view, R.id.tp_promotion, "field 'tpPromotion'");
  }

  @Override public void unbind(T target) {
    target.tpPromotion = null;
  }
}
