/*
 * Lists a shipment's parcels as chips numbered from 1 and keeps the selection in each
 * ExpressPackageResp's isSelected flag. Tapping a chip serialises that parcel to JSON and sends it
 * as a checkExpressDetail message to the express route. The screen then calls selectExpress, which
 * marks the matching parcel and redraws the list.
 */
package com.ixvoro.business_my.order.detail.express;

import app.util.AppUtils;
import app.util.GsonUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.SimpleAdapter;
import com.ixvoro.msgbus.framework.SimpleViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ExpressPackageResp;

import java.util.List;
import java.util.Locale;

public class ExpressPackageAdapter extends SimpleAdapter<ExpressPackageResp> {
    public ExpressPackageAdapter(List<ExpressPackageResp> items) {
        super(items);
    }

    @Override
    public SimpleViewHolder createViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(
                getItemLayoutId(), parent, false);
        return new ExpPackageVh(itemView);
    }

    /**
     * In one pass, every parcel is cleared and each one whose expressNumber equals the argument is
     * set. Duplicate numbers would all end up selected, and an unknown number leaves none
     * selected.
     */
    public void selectExpress(String expressNumber) {
        if (!AppUtils.isListEmpty(items)) {
            for (ExpressPackageResp pkg : items) {
                pkg.isSelected = false;
                if (pkg.expressNumber.equals(expressNumber)) {
                    pkg.isSelected = true;
                }
            }
            // A full refresh is needed because both the old and the new selected chips change.
            notifyDataSetChanged();
        }
    }

    public int getItemLayoutId() {
        return LayoutIds.item_express_package_layout;
    }

    static class ExpPackageVh extends SimpleViewHolder<ExpressPackageResp> {
        @BindView(BusinessMyViewIds.item_express_package_tv_package)
        TextView tvPackage;
        @BindView(BusinessMyViewIds.item_express_package_v_space)
        View vSpace;

        /**
         * Holds the last parcel given to bindData. The click listener reads it at tap time, so a
         * tap sends the parcel bound most recently.
         */
        private ExpressPackageResp selectedPackage;

        public ExpPackageVh(View itemView) {
            super(itemView);
            // tvPackage is used right after super(itemView), so its binding must already be in
            // place when the superclass constructor returns.
            tvPackage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("checkExpressDetail", GsonUtils.toJson(selectedPackage));
                    ActivityStack.getInstance().deliverMessageToRoute(
                            "/my/order/detail/express", bundle);
                }
            });
        }

        @Override
        public void bindData(ExpressPackageResp pkg) {
            selectedPackage = pkg;
        }

        @Override
        public void bind(ExpressPackageResp pkg, boolean isFirst, boolean isLast, int position) {
            super.bind(pkg, isFirst, isLast, position);
            vSpace.setVisibility(isFirst ? View.GONE : View.VISIBLE);
            // position is zero-based, so the first chip reads 包裹 1.
            tvPackage.setText(String.format(Locale.CHINA, "包裹 %d", position + 1));
            tvPackage.setSelected(pkg.isSelected);
        }
    }
}
