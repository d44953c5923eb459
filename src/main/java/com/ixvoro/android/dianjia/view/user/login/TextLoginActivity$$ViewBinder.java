/*
 * Connects TextLoginActivity's views to its fields and click handling. bind looks up each id in
 * source through the finder, casts the view into the matching field, and attaches a debouncing
 * click listener that forwards to onViewClicked. unbind clears the six view fields again. Six ids
 * get a listener, and all of them go to the same onViewClicked, which tells them apart by view id.
 */
package com.ixvoro.android.dianjia.view.user.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class TextLoginActivity$$ViewBinder<T extends TextLoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from source, so
        // every listed view must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.clear_img, "field 'clearImg' and method 'onViewClicked'");
        target.clearImg = finder.castView(view, R.id.clear_img, "field 'clearImg'");
        // Each listener is its own instance but calls the same target method;
        // DebouncingOnClickListener drops rapid repeated clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_captcha, "field 'etCaptcha'");
        target.etCaptcha = finder.castView(view, R.id.et_captcha, "field 'etCaptcha'");
        view = finder.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'onViewClicked'");
        target.tvGetCaptcha = finder.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The register and login links only get a listener and no field holds them, which is why
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.link_register, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.link_login, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the field references are nulled; the click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.etPhone = null;
        target.clearImg = null;
        target.etCaptcha = null;
        target.tvGetCaptcha = null;
        target.btnLogin = null;
        target.mIvBack = null;
    }
}
