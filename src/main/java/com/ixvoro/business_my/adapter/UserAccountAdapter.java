/*
 * Renders one account summary cell from a single UserPropertyResp, showing the wallet balance,
 * usable coupon count and points. Binding also writes the points into the user record stored in
 * AppSettings, so screens that read that record see the same value. The adapter is its own click
 * listener and sends each of the three rows to its page through ActivityStack.
 */
package com.ixvoro.business_my.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.event.PageName;
import app.settings.AppSettings;
import app.util.GsonUtils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.UserPropertyResp;
import com.ixvoro.reslibrary.resp.UserResp;

public class UserAccountAdapter extends AbsRVAdapter<UserPropertyResp> implements View.OnClickListener {

    /**
     * Holds exactly one item; a null item leaves the cell unbound.
     */
    public UserAccountAdapter(UserPropertyResp item) {
        super(item);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(LayoutIds.user_account_cell_item, parent, false));
    }

    @Override
    public void onClick(View view) {
        // Rows are told apart by view id, and clicks on any other view do nothing.
        if (view.getId() == BusinessMyViewIds.user_account_cell_item_rl_wallet) {
            // 去余额页面
            ActivityStack.getInstance().navigateToRoute("/my/wallet/balance", null, false);
        } else if (view.getId() == BusinessMyViewIds.user_account_cell_item_rl_coupon) {
            // 去优惠券页面
            Bundle bundle = new Bundle();
            // Tells the coupon page that the visit came from the personal center.
            bundle.putString("sourcePage", PageName.PERSONAL_CENTER.label);
            ActivityStack.getInstance().navigateToRoute("/my/coupon/mycoupon", bundle, false);
        } else if (view.getId() == BusinessMyViewIds.user_account_cell_item_rl_points) {
            // 去积分页面
            ActivityStack.getInstance().navigateToRoute("/my/accumulat_points", null, false);
        }
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        if (item == null) {
            return;
        }

        TextView tv_wallet = (TextView) holder.getView(BusinessMyViewIds.user_account_cell_item_tv_wallet);
        RelativeLayout rl_wallet = (RelativeLayout) holder.getView(BusinessMyViewIds.user_account_cell_item_rl_wallet);
        TextView tv_coupon = (TextView) holder.getView(BusinessMyViewIds.user_account_cell_item_tv_coupon_num);
        RelativeLayout rl_coupon = (RelativeLayout) holder.getView(BusinessMyViewIds.user_account_cell_item_rl_coupon);
        TextView tv_points = (TextView) holder.getView(BusinessMyViewIds.user_account_cell_item_tv_points);
        RelativeLayout rl_points = (RelativeLayout) holder.getView(BusinessMyViewIds.user_account_cell_item_rl_points);

        // The wallet row is shown only when there is account text; an empty or null account hides
        // it completely.
        if (!TextUtils.isEmpty(item.account)) {
            tv_wallet.setText(item.account);
            rl_wallet.setVisibility(View.VISIBLE);
        } else {
            rl_wallet.setVisibility(View.GONE);
        }
        tv_coupon.setText(item.canUseCouponNum);

        // 同步积分到AppSettings
        UserResp userResp = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
        // The stored user JSON is parsed, its points replaced with the item's value parsed as an
        // integer ("120" becomes 120), and the record is written back as JSON.
        if (userResp != null) {
            userResp.points = Integer.parseInt(item.points);
        }
        AppSettings.getInstance().setUser(GsonUtils.toJson(userResp));
        // The cell shows the points text exactly as received.
        tv_points.setText(item.points);

        // Listeners are set again on every bind, so recycled views keep routing clicks to this
        // adapter.
        rl_wallet.setOnClickListener(this);
        rl_coupon.setOnClickListener(this);
        rl_points.setOnClickListener(this);
    }

    @Override
    public int getItemViewType() {
        // Fixed view type for this cell, distinct from UserInfoAdapter's 6.
        return 5;
    }
}
