package com.ixvoro.android.dianjia.neighbor.view;

import android.view.View;

import butterknife.ButterKnife;

public class NewCourierActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.neighbor.view.NewCourierActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231959, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131231959, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131231958, "field 'mLlSelectExpressCompany'");
    target.mLlSelectExpressCompany = finder.castView(view, 2131231958, "field 'mLlSelectExpressCompany'");
    view = finder.findRequiredView(source, 2131231955, "field 'mEtName'");
    target.mEtName = finder.castView(view, 2131231955, "field 'mEtName'");
    view = finder.findRequiredView(source, 2131231954, "field 'mEtContactInformation'");
    target.mEtContactInformation = finder.castView(view, 2131231954, "field 'mEtContactInformation'");
    view = finder.findRequiredView(source, 2131231960, "field 'mTvSelectExpress'");
    target.mTvSelectExpress = finder.castView(view, 2131231960, "field 'mTvSelectExpress'");
    view = finder.findRequiredView(source, 2131231956, "field 'mEtSiteName'");
    target.mEtSiteName = finder.castView(view, 2131231956, "field 'mEtSiteName'");
    view = finder.findRequiredView(source, 2131231953, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, 2131231953, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, 2131231957, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, 2131231957, "field 'mIvRight'");
  }

  @Override
  public void unbind(T target) {
    // Clears every bound reference so the activity holds no views after unbind.
    target.mToolbar = null;
    target.mLlSelectExpressCompany = null;
    target.mEtName = null;
    target.mEtContactInformation = null;
    target.mTvSelectExpress = null;
    target.mEtSiteName = null;
    target.mBtnConfirm = null;
    target.mIvRight = null;
  }
}
