/*
 * Binds the snap-up holder's two views by id and clears both in unbind; if either id is missing,
 * bind throws.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;

public class FirstGridAdapter$SnapUpViewHolder$$ViewBinder<T extends FirstGridAdapter.SnapUpViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pv_purchase, "field 'mPvPurchase'");
    target.mPvPurchase = finder.castView(view, R.id.pv_purchase, "field 'mPvPurchase'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // Stored without castView, so viewLine's declared type accepts any View.
    target.viewLine = view;
  }

  @Override public void unbind(T target) {
    target.mPvPurchase = null;
    target.viewLine = null;
  }
}
