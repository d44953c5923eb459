/*
 * Shows coupon claim records in a list built on SimpleAdapter, with one CouponRecordVH per row
 * inflated from the record item layout. addItems appends a page of records to the existing list
 * for load-more. bindData copies a record's name, amount, type name and creation time into its
 * row.
 */
package com.ixvoro.business_home.coupon;

import app.util.AppUtils;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvoro.msgbus.framework.SimpleAdapter;
import com.ixvoro.msgbus.framework.SimpleViewHolder;
import com.ixvoro.reslibrary.resp.CouponRecordResp;

import java.util.List;

public class CouponRecordAdapter extends SimpleAdapter<CouponRecordResp> {

    public CouponRecordAdapter(List<CouponRecordResp> objects) {
        super(objects);
    }

    public void addItems(List<CouponRecordResp> list) {
        // An empty page is ignored and triggers no refresh.
        if (!AppUtils.isListEmpty(list)) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public SimpleViewHolder createViewHolder(ViewGroup parent) {
        return new CouponRecordVH(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    public int getLayoutId() {
        return LayoutRes2.view_coupon_center_record_item;
    }

    static class CouponRecordVH extends SimpleViewHolder<CouponRecordResp> {

        @BindView(ResourceIds.view_coupon_center_record_name)
        TextView tvName;
        @BindView(ResourceIds.view_coupon_center_record_amount)
        TextView tvAmount;
        @BindView(ResourceIds.view_coupon_center_record_type)
        TextView tvType;
        @BindView(ResourceIds.view_coupon_center_record_time)
        TextView tvTime;

        public CouponRecordVH(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(CouponRecordResp data) {
            // A null record leaves the row's previous texts in place.
            if (data == null) {
                return;
            }
            tvName.setText(data.couponName);
            tvAmount.setText(data.amount);
            // Type 4 records show a dash in place of the amount, overwriting the text set just
            // above.
            if (4 == data.type) {
                tvAmount.setText("--");
            }
            tvType.setText(data.typeName);
            tvTime.setText(data.createTime);
        }
    }

}
