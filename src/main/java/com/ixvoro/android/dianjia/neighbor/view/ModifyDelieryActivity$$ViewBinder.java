package com.ixvoro.android.dianjia.neighbor.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Fills the activity's view fields from the layout and clears them on unbind.
 */
public class ModifyDelieryActivity$$ViewBinder<T extends ModifyDelieryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a missing view fails here, and the quoted field name
    // appears in the error.
    view = finder.findRequiredView(source, 2131231442, "field 'mLlDelete'");
    target.mLlDelete = (LinearLayout) finder.castView(view, 2131231442, "field 'mLlDelete'");
    view = finder.findRequiredView(source, 2131231443, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, 2131231443, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131231445, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, 2131231445, "field 'mTvName'");
    view = finder.findRequiredView(source, 2131231444, "field 'mTvCompany'");
    target.mTvCompany = (TextView) finder.castView(view, 2131231444, "field 'mTvCompany'");
    view = finder.findRequiredView(source, 2131231446, "field 'mTvRightPhone'");
    target.mTvRightPhone = (TextView) finder.castView(view, 2131231446, "field 'mTvRightPhone'");
    view = finder.findRequiredView(source, 2131231440, "field 'mEtOrderCode'");
    target.mEtOrderCode = (EditText) finder.castView(view, 2131231440, "field 'mEtOrderCode'");
    view = finder.findRequiredView(source, 2131231441, "field 'mEtPhone'");
    target.mEtPhone = (EditText) finder.castView(view, 2131231441, "field 'mEtPhone'");
    view = finder.findRequiredView(source, 2131231439, "field 'mCheckbox'");
    target.mCheckbox = (CheckBox) finder.castView(view, 2131231439, "field 'mCheckbox'");
    view = finder.findRequiredView(source, 2131231447, "field 'mTvSave'");
    target.mTvSave = (TextView) finder.castView(view, 2131231447, "field 'mTvSave'");
  }

  /**
   * Nulls every bound field so the activity no longer holds its views after unbinding. Any view
   * used after this must be bound again.
   */
  @Override public void unbind(T target) {
    target.mLlDelete = null;
    target.mToolbar = null;
    target.mTvName = null;
    target.mTvCompany = null;
    target.mTvRightPhone = null;
    target.mEtOrderCode = null;
    target.mEtPhone = null;
    target.mCheckbox = null;
    target.mTvSave = null;
  }
}
