/*
 * Binds the evaluation screen's views to the activity's fields and routes clicks from two of them
 * to the activity's shared click handler. bind looks up each id in the source and casts it to the
 * field's type. The comment field and the submit button get a debouncing listener that calls
 * target.onClick. unbind clears every field that bind assigned.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.view.View;

import com.ixvoro.android.dianjia.R;

public class MyOrderEvaluationActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.order.MyOrderEvaluationActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rating_satisfyLevel, "field 'mRatingSatisfyLevel'");
        target.mRatingSatisfyLevel = finder.castView(view, R.id.rating_satisfyLevel, "field 'mRatingSatisfyLevel'");
        view = finder.findRequiredView(source, R.id.rating_deliverLevel, "field 'mRatingDeliverLevel'");
        target.mRatingDeliverLevel = finder.castView(view, R.id.rating_deliverLevel, "field 'mRatingDeliverLevel'");
        view = finder.findRequiredView(source, R.id.rating_serviceLevel, "field 'mRatingServiceLevel'");
        target.mRatingServiceLevel = finder.castView(view, R.id.rating_serviceLevel, "field 'mRatingServiceLevel'");
        view = finder.findRequiredView(source, R.id.flow_layout, "field 'mFlowLayout'");
        target.mFlowLayout = finder.castView(view, R.id.flow_layout, "field 'mFlowLayout'");
        view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
        target.tvCode = finder.castView(view, R.id.tvCode, "field 'tvCode'");
        view = finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tvAmount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.ivFirst, "field 'ivFirst'");
        target.ivFirst = finder.castView(view, R.id.ivFirst, "field 'ivFirst'");
        view = finder.findRequiredView(source, R.id.laySecond, "field 'laySecond'");
        target.laySecond = finder.castView(view, R.id.laySecond, "field 'laySecond'");
        view = finder.findRequiredView(source, R.id.ivSecond, "field 'ivSecond'");
        target.ivSecond = finder.castView(view, R.id.ivSecond, "field 'ivSecond'");
        view = finder.findRequiredView(source, R.id.layThird, "field 'layThird'");
        target.layThird = finder.castView(view, R.id.layThird, "field 'layThird'");
        view = finder.findRequiredView(source, R.id.ivThird, "field 'ivThird'");
        target.ivThird = finder.castView(view, R.id.ivThird, "field 'ivThird'");
        view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
        // This description names both the field and the click method, so a missing view is
        // reported against both bindings.
        view = finder.findRequiredView(source, R.id.etComment, "field 'etComment' and method 'onClick'");
        target.etComment = finder.castView(view, R.id.etComment, "field 'etComment'");
        // The debouncing listener drops clicks that come too soon after the previous one, so a
        // burst of taps produces a single onClick. Both views call the same target.onClick, which
        // tells them apart by view id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view
                );
            }
        });
        view = finder.findRequiredView(source, R.id.tvTextCount, "field 'tvTextCount'");
        target.tvTextCount = finder.castView(view, R.id.tvTextCount, "field 'tvTextCount'");
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        // The submit button shares the same handler as the comment field; onClick's switch on
        // R.id.tvSubmit decides that this click submits.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view
                );
            }
        });
        view = finder.findRequiredView(source, R.id.svEvaluation, "field 'svEvaluation'");
        target.svEvaluation = finder.castView(view, R.id.svEvaluation, "field 'svEvaluation'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.mRatingSatisfyLevel = null;
        target.mRatingDeliverLevel = null;
        target.mRatingServiceLevel = null;
        target.mFlowLayout = null;
        target.tvCode = null;
        target.tvAmount = null;
        target.ivFirst = null;
        target.laySecond = null;
        target.ivSecond = null;
        target.layThird = null;
        target.ivThird = null;
        target.tvCount = null;
        target.etComment = null;
        target.tvTextCount = null;
        target.tvSubmit = null;
        target.svEvaluation = null;
    }
}
