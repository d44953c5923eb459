package com.ixvoro.android.dianjia.neighbor.view;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the courier row's five views. Any missing view makes findRequiredView throw while the
 * holder is built.
 */
public class SelectCourierAdapter$SelectCourierViewHolder$$ViewBinder<T extends SelectCourierAdapter.SelectCourierViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131233187, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131233187, "field 'mTvName'");
    view = finder.findRequiredView(source, 2131233188, "field 'mTvPhoneNumber'");
    target.mTvPhoneNumber = finder.castView(view, 2131233188, "field 'mTvPhoneNumber'");
    view = finder.findRequiredView(source, 2131233190, "field 'mLlParent'");
    target.mLlParent = finder.castView(view, 2131233190, "field 'mLlParent'");
    view = finder.findRequiredView(source, 2131233186, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, 2131233186, "field 'mIvSelected'");
    view = finder.findRequiredView(source, 2131233189, "field 'mViewLine'");
    // mViewLine is declared as a plain View, so it needs no cast.
    target.mViewLine = view;
  }

  /**
   * Clearing the fields drops the holder's view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvPhoneNumber = null;
    target.mLlParent = null;
    target.mIvSelected = null;
    target.mViewLine = null;
  }
}
