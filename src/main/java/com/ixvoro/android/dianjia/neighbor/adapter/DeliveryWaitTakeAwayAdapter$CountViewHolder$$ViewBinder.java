package com.ixvoro.android.dianjia.neighbor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DeliveryWaitTakeAwayAdapter$CountViewHolder$$ViewBinder<T extends DeliveryWaitTakeAwayAdapter.CountViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails, naming the field, if the id is missing from the row. castView
        // fails if the view is not a TextView.
        View view;
        view = (View) finder.findRequiredView(source, 2131232919, "field 'mTvCompanyName'");
        target.mTvCompanyName = (TextView) finder.castView(view, 2131232919, "field 'mTvCompanyName'");
        view = (View) finder.findRequiredView(source, 2131232928, "field 'mTvRightTime'");
        target.mTvRightTime = (TextView) finder.castView(view, 2131232928, "field 'mTvRightTime'");
        view = (View) finder.findRequiredView(source, 2131232924, "field 'mTvOrderCode'");
        target.mTvOrderCode = (TextView) finder.castView(view, 2131232924, "field 'mTvOrderCode'");
        view = (View) finder.findRequiredView(source, 2131232920, "field 'mTvDeliveryCode'");
        target.mTvDeliveryCode = (TextView) finder.castView(view, 2131232920, "field 'mTvDeliveryCode'");
        view = (View) finder.findRequiredView(source, 2131232925, "field 'mTvPhone'");
        target.mTvPhone = (TextView) finder.castView(view, 2131232925, "field 'mTvPhone'");
        view = (View) finder.findRequiredView(source, 2131232923, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, 2131232923, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, 2131232922, "field 'mTvInputTime'");
        target.mTvInputTime = (TextView) finder.castView(view, 2131232922, "field 'mTvInputTime'");
        view = (View) finder.findRequiredView(source, 2131232921, "field 'mTvEdit'");
        target.mTvEdit = (TextView) finder.castView(view, 2131232921, "field 'mTvEdit'");
        view = (View) finder.findRequiredView(source, 2131232927, "field 'mTvReturn'");
        target.mTvReturn = (TextView) finder.castView(view, 2131232927, "field 'mTvReturn'");
        view = (View) finder.findRequiredView(source, 2131232926, "field 'mTvPickup'");
        target.mTvPickup = (TextView) finder.castView(view, 2131232926, "field 'mTvPickup'");
    }

    @Override
    public void unbind(T target) {
        target.mTvCompanyName = null;
        target.mTvRightTime = null;
        target.mTvOrderCode = null;
        target.mTvDeliveryCode = null;
        target.mTvPhone = null;
        target.mTvName = null;
        target.mTvInputTime = null;
        target.mTvEdit = null;
        target.mTvReturn = null;
        target.mTvPickup = null;
    }
}
