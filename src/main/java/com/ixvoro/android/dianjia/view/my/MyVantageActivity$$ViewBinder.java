package com.ixvoro.android.dianjia.view.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds each annotated field of MyVantageActivity to its view. Every view is required, so a layout
 * missing one fails at bind time instead of leaving the field null.
 */
public class MyVantageActivity$$ViewBinder<T extends MyVantageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131231924, "field \'llEmpty\'");
        target.llEmpty = finder.<LinearLayout>castView(view, 2131231924, "field \'llEmpty\'");
        view = finder.findRequiredView(source, 2131231926, "field \'toolbar\'");
        target.toolbar = finder.<Toolbar>castView(view, 2131231926, "field \'toolbar\'");
        view = finder.findRequiredView(source, 2131231925, "field \'lvVantage\'");
        target.lvVantage = finder.<ListView>castView(view, 2131231925, "field \'lvVantage\'");
        view = finder.findRequiredView(source, 2131231928, "field \'tvCurrentVantageNumber\'");
        target.tvCurrentVantageNumber = finder.<TextView>castView(view, 2131231928, "field \'tvCurrentVantageNumber\'");
        view = finder.findRequiredView(source, 2131231929, "field \'tvExplain\'");
        target.tvExplain = finder.<TextView>castView(view, 2131231929, "field \'tvExplain\'");
    }

    @Override
    public void unbind(T target) {
        // Clears the view references so the activity no longer holds its views after unbinding.
        target.llEmpty = null;
        target.toolbar = null;
        target.lvVantage = null;
        target.tvCurrentVantageNumber = null;
        target.tvExplain = null;
    }
}
