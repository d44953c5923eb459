/*
 * Connects the wallet step-two activity's fields and click handlers to its inflated layout. bind
 * looks up each view by resource id on the given source, casts it to the field's type and assigns
 * it. For three views it also sets a click listener that calls a method on the target. unbind then
 * clears the same eleven fields. bind must run before the activity touches any of these fields.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

/**
 * T is bounded by the activity type so this class can write the activity's package-private fields
 * directly.
 */
public class StartBalanceTradeStepTwoActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.wallet.StartBalanceTradeStepTwoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each field is assigned from it right after the
        // lookup.
        View view;
        // findRequiredView throws if the id is not in the layout, so a missing view fails during
        // bind and not later with a null. The quoted text is used only in that error message.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_dianjia, "field 'tvDianjia'");
        target.tvDianjia = finder.castView(view, R.id.tv_dianjia, "field 'tvDianjia'");
        view = finder.findRequiredView(source, R.id.et_trade_code, "field 'etTradeCode'");
        target.etTradeCode = finder.castView(view, R.id.et_trade_code, "field 'etTradeCode'");
        view = finder.findRequiredView(source, R.id.et_confirm_trade_code, "field 'etConfirmTradeCode'");
        target.etConfirmTradeCode = finder.castView(view, R.id.et_confirm_trade_code, "field 'etConfirmTradeCode'");
        view = finder.findRequiredView(source, R.id.et_dianjia_account, "field 'etDianjiaAccount'");
        target.etDianjiaAccount = finder.castView(view, R.id.et_dianjia_account, "field 'etDianjiaAccount'");
        view = finder.findRequiredView(source, R.id.et_captcha, "field 'etCaptcha'");
        target.etCaptcha = finder.castView(view, R.id.et_captcha, "field 'etCaptcha'");
        view = finder.findRequiredView(source, R.id.et_answer, "field 'etAnswer'");
        target.etAnswer = finder.castView(view, R.id.et_answer, "field 'etAnswer'");
        view = finder.findRequiredView(source, R.id.tv_secret_ques, "field 'tvSecretQues'");
        target.tvSecretQues = finder.castView(view, R.id.tv_secret_ques, "field 'tvSecretQues'");
        view = finder.findRequiredView(source, R.id.tv_ques_tip, "field 'tvQuesTip'");
        target.tvQuesTip = finder.castView(view, R.id.tv_ques_tip, "field 'tvQuesTip'");
        // The description names both the field and the method because this one view serves both
        // purposes.
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'submitRequest'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        // DebouncingOnClickListener drops taps that come before the previous tap has been handled,
        // so rapid taps do not send duplicate submissions.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.submitRequest();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_request_captcha, "field 'tvRequestCaptcha' and method 'requestCaptcha'");
        target.tvRequestCaptcha = finder.castView(view, R.id.tv_request_captcha, "field 'tvRequestCaptcha'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.requestCaptcha();
            }
        });
        // This row is looked up only to attach a listener. No field holds it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.rl_secret_question, "method 'chooseSecQues'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.chooseSecQues();
            }
        });
    }

    /**
     * Only the field references are nulled. The click listeners stay on the views, which are
     * discarded along with the layout.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tvDianjia = null;
        target.etTradeCode = null;
        target.etConfirmTradeCode = null;
        target.etDianjiaAccount = null;
        target.etCaptcha = null;
        target.etAnswer = null;
        target.tvSecretQues = null;
        target.tvQuesTip = null;
        target.tvSubmit = null;
        target.tvRequestCaptcha = null;
    }
}
