/*
 * Looks up five child views of the fragment's inflated layout by id and stores each in the
 * matching fragment field. Unbind clears those fields again, so the fragment no longer holds the
 * views afterwards.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

public class TokenAwayFragment$$ViewBinder<T extends TokenAwayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.token_away_rv, "field 'tokenAwayRv'");
    target.tokenAwayRv = finder.castView(view, R.id.token_away_rv, "field 'tokenAwayRv'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'mLlParent'");
    target.mLlParent = finder.castView(view, R.id.ll_parent, "field 'mLlParent'");
    view = finder.findRequiredView(source, R.id.tv_weiqu_all_number, "field 'mTvWeiQuAllNumber'");
    target.mTvWeiQuAllNumber = finder.castView(view, R.id.tv_weiqu_all_number, "field 'mTvWeiQuAllNumber'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_layout, "field 'mPullToRefreshLayout'");
    target.mPullToRefreshLayout = finder.castView(view, R.id.pull_to_refresh_layout, "field 'mPullToRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tokenAwayRv = null;
    target.mLlEmpty = null;
    target.mLlParent = null;
    target.mTvWeiQuAllNumber = null;
    target.mPullToRefreshLayout = null;
  }
}
