package com.ixvoro.android.dianjia.neighbor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.widget.FlowLayout;

/**
 * Fills each view field of ScreenActivity from the given source. The field-name strings appear
 * only in the error raised when a view is missing or has another type.
 */
public class ScreenActivity$$ViewBinder<T extends ScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so once bind returns every field below is
    // non-null.
    view = finder.findRequiredView(source, 2131232187, "field 'mLlCancel'");
    target.mLlCancel = (LinearLayout) finder.castView(view, 2131232187, "field 'mLlCancel'");
    view = finder.findRequiredView(source, 2131232195, "field 'mTvStartDate'");
    // The cast must match the declared field type. A layout view of another class makes castView
    // fail with that field named.
    target.mTvStartDate = (TextView) finder.castView(view, 2131232195, "field 'mTvStartDate'");
    view = finder.findRequiredView(source, 2131232193, "field 'mTvEndDate'");
    target.mTvEndDate = (TextView) finder.castView(view, 2131232193, "field 'mTvEndDate'");
    view = finder.findRequiredView(source, 2131232186, "field 'mIvDelete'");
    target.mIvDelete = (ImageView) finder.castView(view, 2131232186, "field 'mIvDelete'");
    view = finder.findRequiredView(source, 2131232190, "field 'mLlReset'");
    target.mLlReset = (LinearLayout) finder.castView(view, 2131232190, "field 'mLlReset'");
    view = finder.findRequiredView(source, 2131232191, "field 'mLlStartTime'");
    target.mLlStartTime = (LinearLayout) finder.castView(view, 2131232191, "field 'mLlStartTime'");
    view = finder.findRequiredView(source, 2131232189, "field 'mLlEndTime'");
    target.mLlEndTime = (LinearLayout) finder.castView(view, 2131232189, "field 'mLlEndTime'");
    view = finder.findRequiredView(source, 2131232188, "field 'mLlConfirm'");
    target.mLlConfirm = (LinearLayout) finder.castView(view, 2131232188, "field 'mLlConfirm'");
    view = finder.findRequiredView(source, 2131232194, "field 'mTvExpressCompany'");
    target.mTvExpressCompany = (TextView) finder.castView(view, 2131232194, "field 'mTvExpressCompany'");
    view = finder.findRequiredView(source, 2131232192, "field 'mTvCourier'");
    target.mTvCourier = (TextView) finder.castView(view, 2131232192, "field 'mTvCourier'");
    view = finder.findRequiredView(source, 2131232185, "field 'mFlExpressCompany'");
    target.mFlExpressCompany = (FlowLayout) finder.castView(view, 2131232185, "field 'mFlExpressCompany'");
    view = finder.findRequiredView(source, 2131232184, "field 'mFlCourier'");
    target.mFlCourier = (FlowLayout) finder.castView(view, 2131232184, "field 'mFlCourier'");
  }

  @Override
  public void unbind(T target) {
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
