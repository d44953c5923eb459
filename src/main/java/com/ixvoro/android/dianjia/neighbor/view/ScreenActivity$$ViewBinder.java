/*
 * Connects ScreenActivity's twelve annotated view fields to the views of its layout, and later
 * lets them go. bind takes a Finder and a source and looks up each view by id. It stores each view
 * on the target, cast to the field's declared type. unbind sets the same fields back to null so
 * the activity no longer holds the views.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.widget.FlowLayout;

public class ScreenActivity$$ViewBinder<T extends ScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup reuses this one local. findRequiredView fails with an error that names the
    // quoted field when the id is missing from source, so all of these views must exist in the
    // layout.
    View view;
    view = finder.findRequiredView(source, R.id.ll_cancel, "field 'mLlCancel'");
    // castView checks the found view against the field's type. If a widget's class changes in the
    // layout but the field does not, binding fails here rather than later.
    target.mLlCancel = (LinearLayout) finder.castView(view, R.id.ll_cancel, "field 'mLlCancel'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate'");
    target.mTvStartDate = (TextView) finder.castView(view, R.id.tv_start_date, "field 'mTvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate'");
    target.mTvEndDate = (TextView) finder.castView(view, R.id.tv_end_date, "field 'mTvEndDate'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.ll_reset, "field 'mLlReset'");
    target.mLlReset = (LinearLayout) finder.castView(view, R.id.ll_reset, "field 'mLlReset'");
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime'");
    target.mLlStartTime = (LinearLayout) finder.castView(view, R.id.ll_start_time, "field 'mLlStartTime'");
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'mLlEndTime'");
    target.mLlEndTime = (LinearLayout) finder.castView(view, R.id.ll_end_time, "field 'mLlEndTime'");
    view = finder.findRequiredView(source, R.id.ll_confirm, "field 'mLlConfirm'");
    target.mLlConfirm = (LinearLayout) finder.castView(view, R.id.ll_confirm, "field 'mLlConfirm'");
    view = finder.findRequiredView(source, R.id.tv_express_company, "field 'mTvExpressCompany'");
    target.mTvExpressCompany = (TextView) finder.castView(view, R.id.tv_express_company, "field 'mTvExpressCompany'");
    view = finder.findRequiredView(source, R.id.tv_courier, "field 'mTvCourier'");
    target.mTvCourier = (TextView) finder.castView(view, R.id.tv_courier, "field 'mTvCourier'");
    view = finder.findRequiredView(source, R.id.fl_express_company, "field 'mFlExpressCompany'");
    target.mFlExpressCompany = (FlowLayout) finder.castView(view, R.id.fl_express_company, "field 'mFlExpressCompany'");
    view = finder.findRequiredView(source, R.id.fl_courier, "field 'mFlCourier'");
    target.mFlCourier = (FlowLayout) finder.castView(view, R.id.fl_courier, "field 'mFlCourier'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the views be released; the fields can't be used again until
    // bind runs.
    target.mLlCancel = null;
    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mIvDelete = null;
    target.mLlReset = null;
    target.mLlStartTime = null;
    target.mLlEndTime = null;
    target.mLlConfirm = null;
    target.mTvExpressCompany = null;
    target.mTvCourier = null;
    target.mFlExpressCompany = null;
    target.mFlCourier = null;
  }
}
