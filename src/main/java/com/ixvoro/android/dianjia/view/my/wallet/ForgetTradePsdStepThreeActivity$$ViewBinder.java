/*
 * Adds click handling for ForgetTradePsdStepThreeActivity. bind finds the back_to_home and
 * back_to_account_info views and sets debounced listeners that call backToHome and
 * backToAccountInfo. No views are stored in fields, so unbind has nothing to clear.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class ForgetTradePsdStepThreeActivity$$ViewBinder<T extends ForgetTradePsdStepThreeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both ids are required; a layout without either one fails at bind time.
        view = finder.findRequiredView(source, R.id.back_to_home, "method 'backToHome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backToHome();
            }
        });
        view = finder.findRequiredView(source, R.id.back_to_account_info, "method 'backToAccountInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backToAccountInfo();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
