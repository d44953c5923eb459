/*
 * Binds the four views of the express-company dialog to its annotated fields, and clears them
 * again. bind looks up each id in the source through the finder, which fails with the quoted field
 * description when a view is missing. It then casts each view to its field's type. unbind sets the
 * same fields back to null, so the dialog keeps no stale views.
 */
package com.ixvoro.android.dianjia.neighbor.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.zxing.client.android.R;

public class SelectExpressDialog$$ViewBinder<T extends SelectExpressDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mRecyclerview = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;
  }
}
