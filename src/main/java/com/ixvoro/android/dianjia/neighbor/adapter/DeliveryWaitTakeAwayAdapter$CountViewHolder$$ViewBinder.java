/*
 * Fills the ten TextViews of one DeliveryWaitTakeAwayAdapter.CountViewHolder row from its inflated
 * view and nulls them in unbind. bind runs inside the ButterKnife.bind call in the holder's
 * constructor. The constructor then registers click listeners on five of these fields, so all of
 * them must already be set when bind returns.
 */
package com.ixvoro.android.dianjia.neighbor.adapter;

import com.ixvoro.android.dianjia.R;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DeliveryWaitTakeAwayAdapter$CountViewHolder$$ViewBinder<T extends DeliveryWaitTakeAwayAdapter.CountViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Lookup then cast. findRequiredView reports the quoted field description if the id is
        // missing from the row layout, and castView reports it if the view is not a TextView.
        // Either way, inflating a row fails outright rather than leaving a field null for the
        // later setOnClickListener calls.
        view = (View) finder.findRequiredView(source, R.id.delivery_wait_take_away_adapter_tv_company_name, "field 'mTvCompanyName'");
        target.mTvCompanyName = (TextView) finder.castView(view, R.id.delivery_wait_take_away_adapter_tv_company_name, "field 'mTvCompanyName'");
        view = (View) finder.findRequiredView(source, R.id.tv_right_time, "field 'mTvRightTime'");
        target.mTvRightTime = (TextView) finder.castView(view, R.id.tv_right_time, "field 'mTvRightTime'");
        view = (View) finder.findRequiredView(source, R.id.delivery_wait_take_away_adapter_tv_order_code, "field 'mTvOrderCode'");
        target.mTvOrderCode = (TextView) finder.castView(view, R.id.delivery_wait_take_away_adapter_tv_order_code, "field 'mTvOrderCode'");
        view = (View) finder.findRequiredView(source, R.id.delivery_wait_take_away_adapter_tv_delivery_code, "field 'mTvDeliveryCode'");
        target.mTvDeliveryCode = (TextView) finder.castView(view, R.id.delivery_wait_take_away_adapter_tv_delivery_code, "field 'mTvDeliveryCode'");
        view = (View) finder.findRequiredView(source, R.id.delivery_wait_take_away_adapter_tv_phone, "field 'mTvPhone'");
        target.mTvPhone = (TextView) finder.castView(view, R.id.delivery_wait_take_away_adapter_tv_phone, "field 'mTvPhone'");
        view = (View) finder.findRequiredView(source, R.id.delivery_wait_take_away_adapter_tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.delivery_wait_take_away_adapter_tv_name, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, R.id.delivery_wait_take_away_adapter_tv_input_time, "field 'mTvInputTime'");
        target.mTvInputTime = (TextView) finder.castView(view, R.id.delivery_wait_take_away_adapter_tv_input_time, "field 'mTvInputTime'");
        // The edit, return and pickup views bound here, together with the phone and name views,
        // are the ones the holder's onClick tells apart by resource id. Their ids must match the
        // cases in that switch.
        view = (View) finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'");
        target.mTvEdit = (TextView) finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");
        view = (View) finder.findRequiredView(source, R.id.tv_return, "field 'mTvReturn'");
        target.mTvReturn = (TextView) finder.castView(view, R.id.tv_return, "field 'mTvReturn'");
        view = (View) finder.findRequiredView(source, R.id.tv_pickup, "field 'mTvPickup'");
        target.mTvPickup = (TextView) finder.castView(view, R.id.tv_pickup, "field 'mTvPickup'");
    }

    @Override
    public void unbind(T target) {
        // Releases exactly the fields assigned in bind. A view added there needs a matching null
        // line here.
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
