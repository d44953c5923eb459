package com.ixvoro.android.dianjia.neighbor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DeliveryDeletedAdapter$DeleteViewHolder$$ViewBinder<T extends DeliveryDeletedAdapter.DeleteViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails, naming the field, if the id is absent from the row. castView
        // fails if the view is not a TextView. Either way, a layout mismatch shows up when the row
        // is bound.
        View view;
        view = (View) finder.findRequiredView(source, 2131232911, "field 'mTvCompanyName'");
        target.mTvCompanyName = (TextView) finder.castView(view, 2131232911, "field 'mTvCompanyName'");
        view = (View) finder.findRequiredView(source, 2131232918, "field 'mTvRightType'");
        target.mTvRightType = (TextView) finder.castView(view, 2131232918, "field 'mTvRightType'");
        view = (View) finder.findRequiredView(source, 2131232916, "field 'mTvOrderCode'");
        target.mTvOrderCode = (TextView) finder.castView(view, 2131232916, "field 'mTvOrderCode'");
        view = (View) finder.findRequiredView(source, 2131232913, "field 'mTvDeliveryCode'");
        target.mTvDeliveryCode = (TextView) finder.castView(view, 2131232913, "field 'mTvDeliveryCode'");
        view = (View) finder.findRequiredView(source, 2131232917, "field 'mTvPhone'");
        target.mTvPhone = (TextView) finder.castView(view, 2131232917, "field 'mTvPhone'");
        view = (View) finder.findRequiredView(source, 2131232915, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, 2131232915, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, 2131232914, "field 'mTvInputTime'");
        target.mTvInputTime = (TextView) finder.castView(view, 2131232914, "field 'mTvInputTime'");
        view = (View) finder.findRequiredView(source, 2131232912, "field 'mTvDeleteTime'");
        target.mTvDeleteTime = (TextView) finder.castView(view, 2131232912, "field 'mTvDeleteTime'");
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
        target.mTvDeleteTime = null;
    }
}
