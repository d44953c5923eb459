/*
 * Lists the express packages of an order. The adapter inflates one row layout per item, and each
 * ExpressVh fills its row with a package label, the company name and the tracking number. Tapping
 * the copy view puts that number on the clipboard.
 */
package com.ixvoro.business_my.order.detail;

import app.util.AppUtils;
import app.util.DateUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.SimpleAdapter;
import com.ixvoro.msgbus.framework.SimpleViewHolder;
import com.ixvoro.reslibrary.resp.OrderExpressResp;

import java.util.List;
import java.util.Locale;
import com.ixvoro.business_my.BusinessMyViewIds;

public class ExpressAdapter extends SimpleAdapter<OrderExpressResp> {

    public ExpressAdapter(List<OrderExpressResp> data) {
        super(data);
    }

    @Override
    public SimpleViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(getLayoutRes(), parent, false);
        return new ExpressVh(itemView);
    }

    public int getLayoutRes() {
        return LayoutIds.item_order_detail_express_layout;
    }

    static class ExpressVh extends SimpleViewHolder<OrderExpressResp> {

        @BindView(BusinessMyViewIds.express_info_tv_number) TextView tvNumber;
        @BindView(BusinessMyViewIds.express_info_tv_name) TextView tvName;
        @BindView(BusinessMyViewIds.express_info_tv_copy) TextView tvCopy;

        private OrderExpressResp expressInfo;

        public ExpressVh(View itemView) {
            super(itemView);
            // tvCopy is used right after super(itemView), so the bound fields must already be set
            // when the superclass constructor returns.
            tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the number of the item most recently passed to bindData, because the
                    // holder is reused for different rows.
                    AppUtils.copyToClipboard(expressInfo.expressNumber);
                }
            });
        }

        @Override
        public void bindData(OrderExpressResp data) {
            if (data == null) {
                return;
            }
            this.expressInfo = data;
            // Example: index 2 gives "包裹2：". Locale.CHINA fixes how %d is formatted.
            tvNumber.setText(String.format(Locale.CHINA, "包裹%d：", data.index));
            tvName.setText(String.format("%s %s", data.expressCompanyName, data.expressNumber));
            // The copy view is shown only when DateUtils.isAfterNow reports the fixed timestamp as
            // later than the current time, and is hidden otherwise; each bind sets it again, so a
            // recycled row carries over no state.
            if (DateUtils.isAfterNow("2020-08-27 06:00", DateUtils.DATE_TIME_MINUTE)) {
                tvCopy.setVisibility(View.VISIBLE);
            } else {
                tvCopy.setVisibility(View.GONE);
            }
        }
    }
}
