package com.ixvoro.android.dianjia.neighbor.view;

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
    // findRequiredView fails when the layout has no view with this id, and the string names the
    // field in that error.
    view = finder.findRequiredView(source, 2131233285, "field 'tokenAwayRv'");
    target.tokenAwayRv = finder.castView(view, 2131233285, "field 'tokenAwayRv'");
    view = finder.findRequiredView(source, 2131232811, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, 2131232811, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, 2131232812, "field 'mLlParent'");
    target.mLlParent = finder.castView(view, 2131232812, "field 'mLlParent'");
    view = finder.findRequiredView(source, 2131232815, "field 'mTvWeiQuAllNumber'");
    target.mTvWeiQuAllNumber = finder.castView(view, 2131232815, "field 'mTvWeiQuAllNumber'");
    view = finder.findRequiredView(source, 2131232814, "field 'mPullToRefreshLayout'");
    target.mPullToRefreshLayout = finder.castView(view, 2131232814, "field 'mPullToRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the view references once the view is destroyed.
    target.tokenAwayRv = null;
    target.mLlEmpty = null;
    target.mLlParent = null;
    target.mTvWeiQuAllNumber = null;
    target.mPullToRefreshLayout = null;
  }
}
