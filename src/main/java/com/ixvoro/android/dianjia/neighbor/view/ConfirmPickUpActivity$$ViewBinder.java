package com.ixvoro.android.dianjia.neighbor.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ConfirmPickUpActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.neighbor.view.ConfirmPickUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, so every field here must exist in the
    // layout. The text names the field in that failure.
    view = finder.findRequiredView(source, 2131232042, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131232042, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131230907, "field 'mTvPickupCode'");
    target.mTvPickupCode = finder.castView(view, 2131230907, "field 'mTvPickupCode'");
    view = finder.findRequiredView(source, 2131230906, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, 2131230906, "field 'mTvPhone'");
    view = finder.findRequiredView(source, 2131230908, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, 2131230908, "field 'mTvTime'");
    view = finder.findRequiredView(source, 2131230905, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, 2131230905, "field 'mTvCode'");
    view = finder.findRequiredView(source, 2131230909, "field 'mTvType'");
    target.mTvType = finder.castView(view, 2131230909, "field 'mTvType'");
    view = finder.findRequiredView(source, 2131230903, "field 'mBtnContinue'");
    target.mBtnContinue = finder.castView(view, 2131230903, "field 'mBtnContinue'");
    view = finder.findRequiredView(source, 2131230904, "field 'mBtnOk'");
    target.mBtnOk = finder.castView(view, 2131230904, "field 'mBtnOk'");
  }

  /**
   * Clears the same eight fields. Any of them read after this point is null.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTvPickupCode = null;
    target.mTvPhone = null;
    target.mTvTime = null;
    target.mTvCode = null;
    target.mTvType = null;
    target.mBtnContinue = null;
    target.mBtnOk = null;
  }
}
