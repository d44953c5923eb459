/*
 * Renders one exchange-type coupon as a recycler cell and handles its clicks. onBindViewHolder
 * fills in the name, validity times, status badge and description. It keeps the holder, rule panel
 * and arrow view in fields and registers the cell as the click listener. onClick either tracks an
 * event and opens product detail for the exchange SKU, or toggles the item's showDetail flag and
 * fades the rule panel in or out. Because showDetail lives on the data item, the expanded state
 * comes back whenever the cell is bound again.
 */
package com.ixvoro.business_my.coupon.cell;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.CouponUsableSkusEvent;
import app.util.DateUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.DrawableResources2;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.business_my.coupon.CellFadeAnimations;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.CouponDetailResp;

public class CouponExchangeCell extends AbsRVAdapter<CouponDetailResp> implements View.OnClickListener {

    /**
     * These fields are set in onBindViewHolder and read by onClick, so a click acts on the views
     * from the most recent bind.
     */
    private LinearLayout ruleDetailLayout;
    private TextView arrowFlagView;
    /**
     * The holder from the last bind, passed to the fade animations.
     */
    private RVBaseViewHolder holder;

    public CouponExchangeCell(CouponDetailResp item) {
        super(item);
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.my_coupon_exchange_cell_item, parent, false);
        return new RVBaseViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        // The use button tracks a usage event, then opens the product detail route with the item's
        // conversionAreaSkuId, an "exchange" marker and the coupon-to-use page as source.
        if (v.getId() == BusinessMyViewIds.my_coupon_exchange_cell_item_tv_use) {
            // 跳转商详
            ZhugeTracker tracker = ZhugeTracker.create(null);
            tracker.setEventParams(new CouponUsableSkusEvent(item, "立即使用优惠券"));
            tracker.track();
            Bundle bundle = new Bundle();
            bundle.putLong("skuId", item.conversionAreaSkuId);
            bundle.putString("exchange", "exchange");
            bundle.putString("source", PageName.COUPONS_TO_USE_PAGE.label);
            ActivityStack.getInstance().navigate("/home/detail/productdetail", bundle);
        } else if (v.getId() == BusinessMyViewIds.my_coupon_exchange_cell_item_rl_see_detail) {
            // 查看规则， 显示或隐藏
            if (item.showDetail) {
                item.showDetail = false;
            } else {
                item.showDetail = true;
            }
            // The flag is flipped first and the new value drives the view. Expanding fades the
            // rule panel in, selects the arrow and tracks a view-rules event; collapsing only
            // fades out and deselects.
            if (item.showDetail) {
                CellFadeAnimations.fadeIn(holder, ruleDetailLayout, true);
                arrowFlagView.setSelected(true);
                ZhugeTracker tracker = ZhugeTracker.create(null);
                tracker.setEventParams(new CouponUsableSkusEvent(item, "查看优惠券详细规则"));
                tracker.track();
            } else {
                CellFadeAnimations.fadeOut(holder, ruleDetailLayout, true);
                arrowFlagView.setSelected(false);
            }
        }
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // The holder and the two view fields are stored before the null-item return, so even an
        // empty bind updates what onClick will use.
        this.holder = holder;
        TextView couponValueView = (TextView) holder.getView(BusinessMyViewIds.my_coupon_exchange_cell_item_tv_left);
        TextView useView = (TextView) holder.getView(BusinessMyViewIds.my_coupon_exchange_cell_item_tv_use);
        LinearLayout leftLayout = (LinearLayout) holder.getView(BusinessMyViewIds.my_coupon_exchange_cell_item_ll_left);
        TextView couponNameView = (TextView) holder.getView(BusinessMyViewIds.my_coupon_exchange_cell_item_tv_name);
        TextView couponTimeView = (TextView) holder.getView(BusinessMyViewIds.my_coupon_exchange_cell_item_tv_time);
        TextView couponRuleView = (TextView) holder.getView(BusinessMyViewIds.my_coupon_exchange_cell_item_tv_rule);
        arrowFlagView = (TextView) holder.getView(BusinessMyViewIds.my_coupon_exchange_cell_item_tv_arrow_flag);
        RelativeLayout seeDetailLayout = (RelativeLayout) holder.getView(BusinessMyViewIds.my_coupon_exchange_cell_item_rl_see_detail);
        ImageView outOfStockImage = (ImageView) holder.getView(BusinessMyViewIds.my_coupon_exchange_cell_item_iv_out_of_stack);
        ImageView statusImage = (ImageView) holder.getView(BusinessMyViewIds.my_coupon_exchange_cell_item_iv_status);
        LinearLayout couponParent = (LinearLayout) holder.getView(BusinessMyViewIds.my_coupon_exchange_cell_item_ll_coupon_parent);
        ruleDetailLayout = (LinearLayout) holder.getView(BusinessMyViewIds.my_coupon_exchange_cell_item_ll_rule_detail);
        TextView detailView = (TextView) holder.getView(BusinessMyViewIds.my_coupon_exchange_cell_item_tv_detail);
        TextView detailTimeView = (TextView) holder.getView(BusinessMyViewIds.my_coupon_exchange_cell_item_tv_time_detail);
        View lastBottomView = holder.getView(BusinessMyViewIds.my_coupon_exchange_cell_item_v_last_bottom);
        View chooseBottomView = holder.getView(BusinessMyViewIds.my_coupon_exchange_cell_item_v_choose_bottom);
        View topView = holder.getView(BusinessMyViewIds.my_coupon_exchange_cell_item_v_top);
        // A null item leaves the looked-up views unfilled and without click listeners.
        if (item == null) {
            return;
        }
        // Only the cell at position 0 shows the top spacer.
        if (position == 0) {
            topView.setVisibility(View.VISIBLE);
        } else {
            topView.setVisibility(View.GONE);
        }
        useView.setOnClickListener(this);
        seeDetailLayout.setOnClickListener(this);
        arrowFlagView.setOnClickListener(this);
        // Status -1 (expired), 0 (used up) and 2 (out of stock) each show a badge and hide the use
        // button. -1 and 0 also select the left block, while 2 leaves it unselected. Status 1
        // hides the badge and shows the use button. With no default case, any other status leaves
        // these views as an earlier bind set them.
        switch (item.status) {
            case  -1:
                // 过期
                leftLayout.setSelected(true);
                outOfStockImage.setBackgroundResource(DrawableResources2.benefit_past_time_img);
                outOfStockImage.setVisibility(View.VISIBLE);
                useView.setVisibility(View.GONE);
                break;
            case 0:
                // 已用完
                leftLayout.setSelected(true);
                outOfStockImage.setBackgroundResource(DrawableResources2.benefit_used_img);
                outOfStockImage.setVisibility(View.VISIBLE);
                useView.setVisibility(View.GONE);
                break;
            case 1:
                // use
                leftLayout.setSelected(false);
                outOfStockImage.setVisibility(View.GONE);
                useView.setVisibility(View.VISIBLE);
                break;
            case 2:
                // 库存不足
                leftLayout.setSelected(false);
                outOfStockImage.setBackgroundResource(DrawableResources2.benefit_unavailable_img);
                outOfStockImage.setVisibility(View.VISIBLE);
                useView.setVisibility(View.GONE);
                break;
        }
        couponNameView.setText(item.couponName);
        // Both time texts format startTime and endTime with DOT_DATE_TIME joined by "-"; the
        // detail copy adds a validity prefix.
        couponTimeView.setText(DateUtils.format(item.startTime, DateUtils.DOT_DATE_TIME) + "-" + DateUtils.format(item.endTime, DateUtils.DOT_DATE_TIME));
        // An empty description clears the detail view's earlier text.
        if (!TextUtils.isEmpty(item.description)) {
            detailView.setText(item.description);
        } else {
            detailView.setText("");
        }
        detailTimeView.setText("有效期：" + DateUtils.format(item.startTime, DateUtils.DOT_DATE_TIME) + "-" + DateUtils.format(item.endTime, DateUtils.DOT_DATE_TIME));
        // The stored expand state is applied on every bind, so a recycled holder shows this item's
        // state and not the previous item's.
        if (item.showDetail) {
            CellFadeAnimations.fadeIn(this.holder, ruleDetailLayout, true);
            arrowFlagView.setSelected(true);
        } else {
            CellFadeAnimations.fadeOut(this.holder, ruleDetailLayout, true);
            arrowFlagView.setSelected(false);
        }
    }
}
