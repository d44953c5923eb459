/*
 * Connects the checkbox, name label and row container of one express-company list row to the
 * holder's fields, and nulls them again in unbind. The holder's constructor calls bind before it
 * uses mLlParent. findRequiredView fails with the quoted field description when an id is missing
 * from the row layout.
 */
package com.ixvoro.android.dianjia.neighbor.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class SelectExpressAdapter$SelectExpressViewHolder$$ViewBinder<T extends SelectExpressAdapter.SelectExpressViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mCheckbox, "field 'mCheckbox'");
    target.mCheckbox = finder.castView(view, R.id.mCheckbox, "field 'mCheckbox'");
    view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.mTvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.mLlParent, "field 'mLlParent'");
    target.mLlParent = finder.castView(view, R.id.mLlParent, "field 'mLlParent'");
  }

  @Override public void unbind(T target) {
    target.mCheckbox = null;
    target.mTvName = null;
    target.mLlParent = null;
  }
}
