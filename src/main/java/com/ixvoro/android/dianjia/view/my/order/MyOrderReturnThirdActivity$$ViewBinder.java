/*
 * Finds MyOrderReturnThirdActivity's toolbar and three text buttons in the source and assigns them
 * to its fields. It routes clicks on the three buttons to the activity's single onClick, which
 * switches on the view id. unbind clears all four fields.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class MyOrderReturnThirdActivity$$ViewBinder<T extends MyOrderReturnThirdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so a layout edit that drops a view surfaces here.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_make_call, "field 'tvMakeCall' and method 'onClick'");
        target.tvMakeCall = finder.castView(view, R.id.tv_make_call, "field 'tvMakeCall'");
        // DebouncingOnClickListener ignores clicks that arrive in rapid succession, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern as the call button: the field is assigned and clicks are forwarded to
        // onClick.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_check_return, "field 'btnCheckReturn' and method 'onClick'");
        target.btnCheckReturn = finder.castView(view, R.id.btn_check_return, "field 'btnCheckReturn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tvMakeCall = null;
        target.btnBack = null;
        target.btnCheckReturn = null;
    }
}
