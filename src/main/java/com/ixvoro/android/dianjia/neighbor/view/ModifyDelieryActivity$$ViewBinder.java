/*
 * Binds nine views from the modify-delivery layout into the matching fields of a
 * ModifyDelieryActivity and clears them again. bind looks up each view by id through the supplied
 * ButterKnife finder, casts it to the field's widget type and assigns it. unbind sets the same
 * nine fields back to null.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ModifyDelieryActivity$$ViewBinder<T extends ModifyDelieryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, the view is looked up by id as a required view and then cast to the field's
   * type. The quoted string names the field so that a missing or wrongly typed view can be
   * reported against it. The single local is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete'");
    target.mLlDelete = (LinearLayout) finder.castView(view, R.id.ll_delete, "field 'mLlDelete'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_right_phone, "field 'mTvRightPhone'");
    target.mTvRightPhone = (TextView) finder.castView(view, R.id.tv_right_phone, "field 'mTvRightPhone'");
    view = finder.findRequiredView(source, R.id.et_orderCode, "field 'mEtOrderCode'");
    target.mEtOrderCode = (EditText) finder.castView(view, R.id.et_orderCode, "field 'mEtOrderCode'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'");
    target.mCheckbox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'mTvSave'");
  }

  /**
   * Nulls exactly the fields bind assigned, so the target stops holding references to views. Any
   * use of these fields after unbind sees null until bind runs again.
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
