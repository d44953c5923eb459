/*
 * Binds the eight TextViews of one TokenAwayAdapter.TokenAwayViewHolder row from its inflated view
 * into the holder's fields, and clears them in unbind. bind is driven by the ButterKnife.bind call
 * in that holder's constructor, so setInfo can use every field once the holder exists.
 */
package com.ixvoro.android.dianjia.neighbor.adapter;

import com.ixvoro.android.dianjia.R;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TokenAwayAdapter$TokenAwayViewHolder$$ViewBinder<T extends TokenAwayAdapter.TokenAwayViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup is required. A missing id fails with the quoted field description, and
        // castView fails the same way if the view is not a TextView. So a layout that drops or
        // retypes one of these ids stops the row from being created instead of leaving a null
        // field that setInfo would hit later.
        view = (View) finder.findRequiredView(source, R.id.token_away_adapter_tv_company_name, "field 'mTvCompanyName'");
        target.mTvCompanyName = (TextView) finder.castView(view, R.id.token_away_adapter_tv_company_name, "field 'mTvCompanyName'");
        view = (View) finder.findRequiredView(source, R.id.token_away_adapter_tv_right_type, "field 'mTvRightType'");
        target.mTvRightType = (TextView) finder.castView(view, R.id.token_away_adapter_tv_right_type, "field 'mTvRightType'");
        view = (View) finder.findRequiredView(source, R.id.token_away_adapter_tv_order_code, "field 'mTvOrderCode'");
        target.mTvOrderCode = (TextView) finder.castView(view, R.id.token_away_adapter_tv_order_code, "field 'mTvOrderCode'");
        view = (View) finder.findRequiredView(source, R.id.token_away_adapter_tv_delivery_code, "field 'mTvDeliveryCode'");
        target.mTvDeliveryCode = (TextView) finder.castView(view, R.id.token_away_adapter_tv_delivery_code, "field 'mTvDeliveryCode'");
        view = (View) finder.findRequiredView(source, R.id.token_away_adapter_tv_phone, "field 'mTvPhone'");
        target.mTvPhone = (TextView) finder.castView(view, R.id.token_away_adapter_tv_phone, "field 'mTvPhone'");
        view = (View) finder.findRequiredView(source, R.id.token_away_adapter_tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.token_away_adapter_tv_name, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, R.id.token_away_adapter_tv_input_time, "field 'mTvInputTime'");
        target.mTvInputTime = (TextView) finder.castView(view, R.id.token_away_adapter_tv_input_time, "field 'mTvInputTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_qu_jian_time, "field 'mTvQuJianTime'");
        target.mTvQuJianTime = (TextView) finder.castView(view, R.id.tv_qu_jian_time, "field 'mTvQuJianTime'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same eight fields bind assigned, in the same order. Keep the two lists in step
        // when a view is added or removed.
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
