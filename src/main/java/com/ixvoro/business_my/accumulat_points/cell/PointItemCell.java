/*
 * Recycler cell with view type 2 that shows one points record. It displays the remark, followed by
 * the label in full-width parentheses when present, then the creation date and the amount text.
 * Amounts starting with a minus sign are drawn in red, and all others in the dark text color.
 */
package com.ixvoro.business_my.accumulat_points.cell;

import app.util.DateUtils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.ColorRes;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.reslibrary.resp.MemberPointItemVOResp;

public class PointItemCell extends AbsRVAdapter<MemberPointItemVOResp> {
    public PointItemCell(MemberPointItemVOResp item) {
        super(item);
    }

    @Override public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(LayoutIds.accumulat_points_cell_item, parent, false);
        return new RVBaseViewHolder(view);
    }

    /**
     * The lint check is suppressed because the remark text is built by string concatenation.
     */
    @SuppressLint("SetTextI18n") @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        TextView tv_remarkText = (TextView) holder.getView(BusinessMyViewIds.accumulat_points_cell_item_tv_remarkText);
        TextView tv_recordDate = (TextView) holder.getView(BusinessMyViewIds.ccumulat_points_cell_item_tv_recordDate);
        TextView tv_vantage = (TextView) holder.getView(BusinessMyViewIds.accumulat_points_cell_item_tv_vantage);
        holder.getView(BusinessMyViewIds.accumulat_points_cell_item_v_short_line);
        holder.getView(BusinessMyViewIds.accumulat_points_cell_item_v_long_line);
        // A null item leaves the row's text and colors unchanged.
        if (item == null) {
            return;
        }

        // Remark "A" with label "B" shows as "A（B）"; an empty or null label shows only "A".
        if (TextUtils.isEmpty(item.label)) {
            tv_remarkText.setText(item.remark);
        } else {
            tv_remarkText.setText(item.remark + "（" + item.label + "）");
        }

        // The creation time is formatted with the DATE pattern of DateUtils.
        tv_recordDate.setText(DateUtils.format(item.createTime, DateUtils.DATE));
        // An empty detail skips the color change below and keeps the view's current color.
        tv_vantage.setText(item.detail);

        // negative amounts are shown in red
        if (!item.detail.isEmpty()) {
            // Only the first character decides: "-15" turns red, while "15" or "+15" gets
            // color_333333.
            if (item.detail.charAt(0) == '-') {
                tv_vantage.setTextColor(tv_vantage.getContext()
                                                  .getResources()
                                                  .getColor(ColorRes.red));
            } else {
                tv_vantage.setTextColor(tv_vantage.getContext()
                                                  .getResources()
                                                  .getColor(ColorRes.color_333333));
            }
        }
    }

    @Override public int getItemViewType() {
        return 2;
    }
}
