/*
 * Binds the views of the second change-phone screen into the activity's fields and sends clicks on
 * the send-captcha and confirm views to the activity's one onClick handler; unbind clears the same
 * five fields. Each description string names the field in the error findRequiredView raises when
 * the id is absent from the inflated layout.
 */
package com.ixvoro.android.dianjia.view.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class ChangePhoneStepSecondActivity$$ViewBinder<T extends ChangePhoneStepSecondActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.et_captcha, "field 'mEtCaptcha'");
        target.mEtCaptcha = finder.castView(view, R.id.et_captcha, "field 'mEtCaptcha'");
        // One lookup serves two purposes here: it fills the field and it gets the click listener.
        view = finder.findRequiredView(source, R.id.tv_sendCaptcha, "field 'mTvSendCaptcha' and method 'onClick'");
        target.mTvSendCaptcha = finder.castView(view, R.id.tv_sendCaptcha, "field 'mTvSendCaptcha'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not start two captcha requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
        target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }
    
    @Override
    public void unbind(T target) {
        // Unbinding nulls every bound field, so the activity no longer holds views from the
        // layout.
        target.toolbar = null;
        target.mEtPhone = null;
        target.mEtCaptcha = null;
        target.mTvSendCaptcha = null;
        target.mTvConfirm = null;
    }
}
