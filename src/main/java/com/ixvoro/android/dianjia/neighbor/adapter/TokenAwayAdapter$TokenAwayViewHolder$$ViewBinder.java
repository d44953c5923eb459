package com.ixvoro.android.dianjia.neighbor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TokenAwayAdapter$TokenAwayViewHolder$$ViewBinder<T extends TokenAwayAdapter.TokenAwayViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails, naming the field, if the id is absent from the row. castView
        // fails if the view is not a TextView.
        View view;
        view = (View) finder.findRequiredView(source, 2131232941, "field 'mTvCompanyName'");
        target.mTvCompanyName = (TextView) finder.castView(view, 2131232941, "field 'mTvCompanyName'");
        view = (View) finder.findRequiredView(source, 2131232948, "field 'mTvRightType'");
        target.mTvRightType = (TextView) finder.castView(view, 2131232948, "field 'mTvRightType'");
        view = (View) finder.findRequiredView(source, 2131232945, "field 'mTvOrderCode'");
        target.mTvOrderCode = (TextView) finder.castView(view, 2131232945, "field 'mTvOrderCode'");
        view = (View) finder.findRequiredView(source, 2131232942, "field 'mTvDeliveryCode'");
        target.mTvDeliveryCode = (TextView) finder.castView(view, 2131232942, "field 'mTvDeliveryCode'");
        view = (View) finder.findRequiredView(source, 2131232946, "field 'mTvPhone'");
        target.mTvPhone = (TextView) finder.castView(view, 2131232946, "field 'mTvPhone'");
        view = (View) finder.findRequiredView(source, 2131232944, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, 2131232944, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, 2131232943, "field 'mTvInputTime'");
        target.mTvInputTime = (TextView) finder.castView(view, 2131232943, "field 'mTvInputTime'");
        view = (View) finder.findRequiredView(source, 2131232947, "field 'mTvQuJianTime'");
        target.mTvQuJianTime = (TextView) finder.castView(view, 2131232947, "field 'mTvQuJianTime'");
    }

    @Override
    public void unbind(T target) {
        target.mTvCompanyName = null;
        target.mTvRightType = null;
        target.mTvOrderCode = null;
        target.mTvDeliveryCode = null;
        target.mTvPhone = null;
        target.mTvName = null;
        target.mTvInputTime = null;
        target.mTvQuJianTime = null;
    }
}
