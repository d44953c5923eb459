/*
 * Binds the toolbar, tips, details and home views of the invoice-edited screen into the activity's
 * fields, and nulls them on unbind. Clicks are not bound here; the activity attaches its own
 * listener to three of these views.
 */
package com.ixvoro.android.dianjia.view.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class EditInvoiceSuccessActivity$$ViewBinder<T extends EditInvoiceSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The toolbar id is bound to the field mToolbar, and any missing view stops binding with
        // the named field in the error.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
        target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
        view = finder.findRequiredView(source, R.id.tv_see_details, "field 'mTvSeeDetails'");
        target.mTvSeeDetails = finder.castView(view, R.id.tv_see_details, "field 'mTvSeeDetails'");
        view = finder.findRequiredView(source, R.id.tv_main, "field 'mTvMain'");
        target.mTvMain = finder.castView(view, R.id.tv_main, "field 'mTvMain'");
    }
    
    @Override
    public void unbind(T target) {
        // After unbinding, the activity holds none of the four views.
        target.mToolbar = null;
        target.mTvTips = null;
        target.mTvSeeDetails = null;
        target.mTvMain = null;
    }
}
