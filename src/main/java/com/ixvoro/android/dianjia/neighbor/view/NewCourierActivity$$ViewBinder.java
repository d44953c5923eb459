/*
 * Finds each view that NewCourierActivity needs in its layout and stores it in the matching field,
 * then clears those fields again when the activity is unbound.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import com.ixvoro.android.dianjia.R;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The type bound lets bind and unbind write the activity's package-private view fields directly,
 * without reflection.
 */
public class NewCourierActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.neighbor.view.NewCourierActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, and castView
    // throws likewise when the view is not of the field's type. A layout change therefore fails at
    // bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.new_courier_activity_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.new_courier_activity_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.ll_select_express_company, "field 'mLlSelectExpressCompany'");
    target.mLlSelectExpressCompany = finder.castView(view, R.id.ll_select_express_company, "field 'mLlSelectExpressCompany'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_contact_information, "field 'mEtContactInformation'");
    target.mEtContactInformation = finder.castView(view, R.id.et_contact_information, "field 'mEtContactInformation'");
    view = finder.findRequiredView(source, R.id.tv_select_express, "field 'mTvSelectExpress'");
    target.mTvSelectExpress = finder.castView(view, R.id.tv_select_express, "field 'mTvSelectExpress'");
    view = finder.findRequiredView(source, R.id.et_site_name, "field 'mEtSiteName'");
    target.mEtSiteName = finder.castView(view, R.id.et_site_name, "field 'mEtSiteName'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
  }

  @Override
  public void unbind(T target) {
    // Setting every field to null drops the references to the view tree, so the activity keeps no
    // views once it is unbound.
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
