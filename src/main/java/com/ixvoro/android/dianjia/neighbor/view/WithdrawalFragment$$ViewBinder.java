/*
 * Binds the list, the empty-state layout and the pull-to-refresh container to views in the source
 * layout. On unbind it nulls the same three fields, so the fragment holds no views after its view
 * is destroyed.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class WithdrawalFragment$$ViewBinder<T extends WithdrawalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each field is looked up as required, so a missing id makes bind fail instead of leaving the
    // field null.
    View view;
    view = finder.findRequiredView(source, R.id.withdrawal_rv, "field 'withdrawalRv'");
    target.withdrawalRv = finder.castView(view, R.id.withdrawal_rv, "field 'withdrawalRv'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.withdrawal_fragment_pull_to_refresh_layout, "field 'mPullToRefreshLayout'");
    target.mPullToRefreshLayout = finder.castView(view, R.id.withdrawal_fragment_pull_to_refresh_layout, "field 'mPullToRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.withdrawalRv = null;
    target.mLlEmpty = null;
    target.mPullToRefreshLayout = null;
  }
}
