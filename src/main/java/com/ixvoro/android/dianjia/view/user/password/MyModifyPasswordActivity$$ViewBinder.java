/*
 * Connects the activity's toolbar, two password fields, their two eye icons and the confirm button
 * to views found in the given source, and later drops those references. bind must run before the
 * activity touches any of these six fields. unbind sets all six back to null so the target stops
 * holding the views.
 */
package com.ixvoro.android.dianjia.view.user.password;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class MyModifyPasswordActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.user.password.MyModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout missing any of the six ids stops binding there instead of leaving a field null.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.etOldPwd, "field 'etOldPwd'");
        target.etOldPwd = finder.castView(view, R.id.etOldPwd, "field 'etOldPwd'");
        view = finder.findRequiredView(source, R.id.ivOldPwdEye, "field 'ivOldPwdEye'");
        target.ivOldPwdEye = finder.castView(view, R.id.ivOldPwdEye, "field 'ivOldPwdEye'");
        view = finder.findRequiredView(source, R.id.etNewPwd, "field 'etNewPwd'");
        target.etNewPwd = finder.castView(view, R.id.etNewPwd, "field 'etNewPwd'");
        view = finder.findRequiredView(source, R.id.ivNewPwdEye, "field 'ivNewPwdEye'");
        target.ivNewPwdEye = finder.castView(view, R.id.ivNewPwdEye, "field 'ivNewPwdEye'");
        view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm'");
        target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.etOldPwd = null;
        target.ivOldPwdEye = null;
        target.etNewPwd = null;
        target.ivNewPwdEye = null;
        target.btnConfirm = null;
    }
}
