package com.ixvoro.android.dianjia.neighbor.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the four views of the reason screen. No click listeners are set here; the activity sets
 * its own. Binding fails if any id is absent from the layout.
 */
public class ReturnReasonActivity$$ViewBinder<T extends ReturnReasonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232169, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131232169, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131232168, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, 2131232168, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, 2131232170, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, 2131232170, "field 'mTvCancel'");
    view = finder.findRequiredView(source, 2131232171, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, 2131232171, "field 'mTvConfirm'");
  }

  /**
   * Nulls the bound fields so the views are released.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mRecyclerview = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;
  }
}
