/*
 * Binds the fragment's five view fields to views found in the source layout by resource id, and
 * clears them again on unbind. Each lookup is required, so a layout that lacks any of these ids
 * fails during bind. The quoted field name in the description string identifies which field
 * failed.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class WaitTakeAwayFragment$$ViewBinder<T extends WaitTakeAwayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each view is found, then cast to the target field's
    // type, before the next lookup begins.
    View view;
    view = finder.findRequiredView(source, R.id.wait_take_away_rv, "field 'waitTakeAwayRv'");
    target.waitTakeAwayRv = finder.castView(view, R.id.wait_take_away_rv, "field 'waitTakeAwayRv'");
    view = finder.findRequiredView(source, R.id.tv_weiqu_all_number, "field 'mTvWeiQuAllNumber'");
    target.mTvWeiQuAllNumber = finder.castView(view, R.id.tv_weiqu_all_number, "field 'mTvWeiQuAllNumber'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'mLlParent'");
    target.mLlParent = finder.castView(view, R.id.ll_parent, "field 'mLlParent'");
    view = finder.findRequiredView(source, R.id.pulltorefresh, "field 'mPulltorefresh'");
    target.mPulltorefresh = finder.castView(view, R.id.pulltorefresh, "field 'mPulltorefresh'");
  }

  @Override
  public void unbind(T target) {
    target.waitTakeAwayRv = null;
    target.mTvWeiQuAllNumber = null;
    target.mLlEmpty = null;
    target.mLlParent = null;
    target.mPulltorefresh = null;
  }
}
