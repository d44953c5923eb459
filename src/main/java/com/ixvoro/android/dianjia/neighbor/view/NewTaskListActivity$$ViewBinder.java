/*
 * Butter Knife binder for NewTaskListActivity. bind looks up five views in the inflated layout by
 * id and stores them in the activity's fields. unbind clears those same five fields. bind must run
 * after the layout is set, which the activity's onCreate does after setContentView.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class NewTaskListActivity$$ViewBinder<T extends NewTaskListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field name in its message, when the id is absent, so
    // each of these five views must exist in the layout.
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack'");
    target.mToolbarBack = (Toolbar) finder.castView(view, R.id.toolbar_back, "field 'mToolbarBack'");
    view = finder.findRequiredView(source, R.id.ll_select_courier, "field 'mLlSelectCourier'");
    target.mLlSelectCourier = (LinearLayout) finder.castView(view, R.id.ll_select_courier, "field 'mLlSelectCourier'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'mEtNumber'");
    target.mEtNumber = (EditText) finder.castView(view, R.id.et_number, "field 'mEtNumber'");
    view = finder.findRequiredView(source, R.id.btn_start, "field 'mBtnStart'");
    target.mBtnStart = (TextView) finder.castView(view, R.id.btn_start, "field 'mBtnStart'");
    view = finder.findRequiredView(source, R.id.tv_courier, "field 'mTvCourier'");
    target.mTvCourier = (TextView) finder.castView(view, R.id.tv_courier, "field 'mTvCourier'");
  }

  @Override public void unbind(T target) {
    // Setting each field to null drops the activity's references to the views.
    target.mToolbarBack = null;
    target.mLlSelectCourier = null;
    target.mEtNumber = null;
    target.mBtnStart = null;
    target.mTvCourier = null;
  }
}
