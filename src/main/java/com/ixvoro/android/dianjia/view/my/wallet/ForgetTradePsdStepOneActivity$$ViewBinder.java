/*
 * Wires ForgetTradePsdStepOneActivity to its layout. bind finds six required views by id and casts
 * each into the activity's matching field. On the captcha and next-step views it also installs
 * click listeners that call requestIdCode and nextStep. unbind only sets the six fields back to
 * null.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class ForgetTradePsdStepOneActivity$$ViewBinder<T extends ForgetTradePsdStepOneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_dianjia_account, "field 'tvDianjiaAccount'");
        target.tvDianjiaAccount = finder.castView(view, R.id.tv_dianjia_account, "field 'tvDianjiaAccount'");
        view = finder.findRequiredView(source, R.id.et_idCode, "field 'etIdCode'");
        target.etIdCode = finder.castView(view, R.id.et_idCode, "field 'etIdCode'");
        view = finder.findRequiredView(source, R.id.tv_dianjia, "field 'tvDianjia'");
        target.tvDianjia = finder.castView(view, R.id.tv_dianjia, "field 'tvDianjia'");
        // The description names both the field and the method, so a missing view reports both
        // bindings.
        view = finder.findRequiredView(source, R.id.tv_requestCaptcha, "field 'tvRequestCaptcha' and method 'requestIdCode'");
        target.tvRequestCaptcha = finder.castView(view, R.id.tv_requestCaptcha, "field 'tvRequestCaptcha'");
        // DebouncingOnClickListener ignores further clicks until the current one has been posted
        // through, so a quick double tap sends only one captcha request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.requestIdCode();
            }
        });
        // The next-step button follows the same pattern, so a burst of taps runs nextStep once.
        view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'nextStep'");
        target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.nextStep();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tvDianjiaAccount = null;
        target.etIdCode = null;
        target.tvDianjia = null;
        target.tvRequestCaptcha = null;
        target.tvNext = null;
    }
}
