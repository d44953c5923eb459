/*
 * Renders one coupon as a RecyclerView cell. It shows the amount or discount, the name, rule,
 * condition and validity period from a CouponDetailResp, styles the cell by coupon type and
 * status, and expands or collapses a rule-detail section. A click on the use button or the coupon
 * body opens the use-coupon page for coupons with status 1. A click on the detail row flips
 * item.showDetail and animates the section through CellFadeAnimations. The holder, detail
 * container and arrow from the latest bind are kept in fields for onClick, and the adapter reports
 * view type 2.
 */
package com.ixvoro.business_my.coupon.cell;

import analytics.event.ZhugeTracker;
import app.analytics.event.CouponUsableSkusEvent;
import app.util.AppUtils;
import app.util.DateUtils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.DrawableResources;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.business_my.coupon.CellFadeAnimations;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.CouponDetailResp;

public class CouponCellAdapter extends AbsRVAdapter<CouponDetailResp> implements View.OnClickListener {

    /**
     * These fields are set on every onBindViewHolder and read by onClick, so they always refer to
     * the views of the most recently bound holder.
     */
    private RVBaseViewHolder holder;

    private LinearLayout ruleDetailParent;
    private TextView arrowFlag;

    public CouponCellAdapter(CouponDetailResp couponDetailResp) {
        super(couponDetailResp);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.my_coupon_cell_item, viewGroup, false);
        return new RVBaseViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        // The use button and the coupon body share one action, dispatched by view id.
        if (v.getId() == BusinessMyViewIds.my_coupon_cell_item_tv_use || v.getId() == BusinessMyViewIds.my_coupon_cell_item_ll_coupon_parent) {
            // Status 1 is the state in which onBindViewHolder shows the use button; clicks on
            // coupons with any other status do nothing.
            if (item.status == 1) {
                ZhugeTracker tracker = ZhugeTracker.create(null);
                tracker.setEventParams(new CouponUsableSkusEvent(item, "立即使用优惠券"));
                tracker.track();
                Bundle bundle = new Bundle();
                // The coupon code and its use range go to the use-coupon page in the bundle.
                bundle.putString("couponCode", item.couponCode);
                bundle.putString("useRange", item.useRange);
                ActivityStack.getInstance().navigate("/my/coupon/usecoupon", bundle);
            }
        } else if (v.getId() == BusinessMyViewIds.my_coupon_cell_item_rl_see_detail) {
            // The flag lives on the item, so the next bind restores the same expanded or collapsed
            // state.
            if (item.showDetail) {
                item.showDetail = false;
            } else {
                item.showDetail = true;
            }
            // Expanding also selects the arrow and records an analytics event for opening the
            // detail rules; collapsing only clears the arrow.
            if (item.showDetail) {
                CellFadeAnimations.fadeIn(holder, ruleDetailParent, true);
                arrowFlag.setSelected(true);
                ZhugeTracker tracker = ZhugeTracker.create(null);
                tracker.setEventParams(new CouponUsableSkusEvent(item, "查看优惠券详细规则"));
                tracker.track();
            } else {
                CellFadeAnimations.fadeOut(holder, ruleDetailParent, true);
                arrowFlag.setSelected(false);
            }
        }

    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder viewHolder, int position) {

        // The holder is kept so that onClick can pass it to the expand animation.
        holder = viewHolder;
        TextView tvAmount = (TextView) viewHolder.getView(BusinessMyViewIds.my_coupon_cell_item_tv_amount);
        TextView tvUnit = (TextView) viewHolder.getView(BusinessMyViewIds.my_coupon_cell_item_tv_unit);
        TextView tvCouponName = (TextView) viewHolder.getView(BusinessMyViewIds.my_coupon_cell_item_tv_coupon_name);
        TextView tvUse = (TextView) viewHolder.getView(BusinessMyViewIds.my_coupon_cell_item_tv_use);
        LinearLayout llLeftParent = (LinearLayout) viewHolder.getView(BusinessMyViewIds.my_coupon_cell_item_ll_left_parent);
        TextView tvRule = (TextView) viewHolder.getView(BusinessMyViewIds.my_coupon_cell_item_tv_rule);
        TextView tvCondition = (TextView) viewHolder.getView(BusinessMyViewIds.my_coupon_cell_item_tv_condition);
        TextView tvTime = (TextView) viewHolder.getView(BusinessMyViewIds.my_coupon_cell_item_tv_time);
        arrowFlag = (TextView) viewHolder.getView(BusinessMyViewIds.my_coupon_cell_item_tv_arrow_flag);
        RelativeLayout relativeLayout = (RelativeLayout) viewHolder.getView(BusinessMyViewIds.my_coupon_cell_item_rl_see_detail);
        ImageView imgOutOfStock = (ImageView) viewHolder.getView(BusinessMyViewIds.my_coupon_cell_item_iv_out_of_stock);
        ImageView imgStatus = (ImageView) viewHolder.getView(BusinessMyViewIds.my_coupon_cell_item_iv_status);
        LinearLayout llCouponParent = (LinearLayout) viewHolder.getView(BusinessMyViewIds.my_coupon_cell_item_ll_coupon_parent);
        TextView tvDetail = (TextView) viewHolder.getView(BusinessMyViewIds.my_coupon_cell_item_tv_detail);
        TextView tvTimeDetail = (TextView) viewHolder.getView(BusinessMyViewIds.my_coupon_cell_item_tv_time_detail);
        ruleDetailParent = (LinearLayout) viewHolder.getView(BusinessMyViewIds.my_coupon_cell_item_ll_rule_detail_parent);
        viewHolder.getView(BusinessMyViewIds.my_coupon_cell_itemview_bottom);
        viewHolder.getView(BusinessMyViewIds.my_coupon_cell_item_last_view);
        View vTopG = viewHolder.getView(BusinessMyViewIds.my_coupon_cell_item_v_top);

        // The views are looked up before this check, so arrowFlag and ruleDetailParent are
        // refreshed even when there is no item.
        if (item == null) return;


        // The top spacer is shown only above the first row.
        if (position == 0) {
            vTopG.setVisibility(View.VISIBLE);
        } else {
            vTopG.setVisibility(View.GONE);
        }


        // Every click goes to this adapter's onClick, which chooses the action by view id.
        tvUse.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        llCouponParent.setOnClickListener(this);
        arrowFlag.setOnClickListener(this);


        // Statuses -1, 0 and 2 put the left panel in its selected state, show a stamp image and
        // hide the use button; status 1 shows the button. Any other value leaves these views as
        // the earlier bind left them.
        switch (item.status) {
            case -1:
                llLeftParent.setSelected(true);
                imgOutOfStock.setBackgroundResource(DrawableResources2.benefit_past_time_img);
                imgOutOfStock.setVisibility(View.VISIBLE);
                tvUse.setVisibility(View.GONE);
                break;
            case 0:
                llLeftParent.setSelected(true);
                imgOutOfStock.setBackgroundResource(DrawableResources2.benefit_used_img);
                imgOutOfStock.setVisibility(View.VISIBLE);
                tvUse.setVisibility(View.GONE);
                break;
            case 1:
                llLeftParent.setSelected(false);
                imgOutOfStock.setVisibility(View.GONE);
                tvUse.setVisibility(View.VISIBLE);
                break;
            case 2:
                llLeftParent.setSelected(true);
                imgOutOfStock.setBackgroundResource(DrawableResources2.benefit_unavailable_img);
                imgOutOfStock.setVisibility(View.VISIBLE);
                tvUse.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        Drawable drawable;
        // Types 1 and 2 each get their own selector and button color; every other type, including
        // 3, gets the third pair.
        if (item.type == 1) {
            drawable = ContextCompat.getDrawable(viewHolder.itemView.getContext(), DrawableResources.coupon_red_left_selector);
            tvUse.setTextColor(Color.parseColor("#e94746"));
        } else if (item.type == 2) {
            drawable = ContextCompat.getDrawable(viewHolder.itemView.getContext(), DrawableResources.coupon_blue_left_selector);
            tvUse.setTextColor(Color.parseColor("#4d71e4"));
        } else {
            drawable = ContextCompat.getDrawable(viewHolder.itemView.getContext(), DrawableResources.coupon_yellow_left_selector);
            tvUse.setTextColor(Color.parseColor("#f3a342"));

        }
        llLeftParent.setBackground(drawable);

        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) llLeftParent.getLayoutParams();
        LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) tvCouponName.getLayoutParams();

        // The name's width is the left panel's layout width minus the name's margins; for example,
        // 300 px with 12 px margins on each side leaves 276.
        float availableWidth = leftParams.width - nameParams.leftMargin - nameParams.rightMargin;
        // wrapTextToWidth receives only the view and a width, so the raw name is set first for it
        // to read.
        tvCouponName.setText(item.couponName);
        tvCouponName.setText(AppUtils.wrapTextToWidth(tvCouponName, availableWidth));
        tvRule.setText(item.useRules);

        // The text size shrinks with the amount's length: up to 4 characters gets 38, 5 or 6 gets
        // 28, and 7 or more gets 22, so "100" gets 38 and "1000.5" gets 28.
        if (item.type != 3 && !TextUtils.isEmpty(item.amountStr)) {
            if (item.amountStr.length() < 5) {
                tvAmount.setTextSize(38f);
            } else if (item.amountStr.length() < 7) {
                tvAmount.setTextSize(28f);
            } else {
                tvAmount.setTextSize(22f);
            }
            tvUnit.setText("元");
            tvAmount.setText(item.amountStr);
        }

        // Type 3 coupons show the discount value with its own unit in place of an amount.
        if (item.type == 3 && !TextUtils.isEmpty(item.discount)) {
            tvAmount.setText(item.discount);
            tvUnit.setText("折");
        }

        if (!TextUtils.isEmpty(item.useConditionStr)) {
            tvCondition.setText(item.useConditionStr);
        }
        // Both times use the same dotted format and are joined with "-"; the result fills the
        // summary line and, with a prefix, the detail line.
        String startTime = DateUtils.format(item.startTime, DateUtils.DOT_DATE_TIME);
        String endTime = DateUtils.format(item.endTime, DateUtils.DOT_DATE_TIME);

        String showTime = startTime + "-" + endTime;

        tvTime.setText(showTime);

        if (!TextUtils.isEmpty(item.description)) {
            tvDetail.setText(item.description);
        }

        String detailTime = "有效期：" + showTime;
        tvTimeDetail.setText(detailTime);

        // The expanded state is applied again on every bind with animation requested; when the
        // item view has no parent yet, createExpandAnimator returns null and only alpha is set.
        if (item.showDetail) {
            CellFadeAnimations.fadeIn(holder, ruleDetailParent, true);
            arrowFlag.setSelected(true);
        } else {
            CellFadeAnimations.fadeOut(holder, ruleDetailParent, true);
            arrowFlag.setSelected(false);
        }


    }

    @Override
    public int getItemViewType() {
        // View type 2 tells these coupon cells apart from the empty-state cell, which uses 4.
        return 2;
    }
}
