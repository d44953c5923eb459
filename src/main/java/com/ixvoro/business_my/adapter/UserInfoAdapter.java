/*
 * Renders the user header cell from a single MemberInfoResp. The display name comes from the user
 * record stored in AppSettings. The member name, masked when it is a phone number, and the VIP
 * badge come from the item. Tapping the whole cell opens the account information page.
 */
package com.ixvoro.business_my.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.GsonUtils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.MemberInfoResp;
import com.ixvoro.reslibrary.resp.UserResp;

public class UserInfoAdapter extends AbsRVAdapter<MemberInfoResp> implements View.OnClickListener {

    public UserInfoAdapter(MemberInfoResp item) {
        super(item);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(LayoutIds.user_info_cell_item, parent, false));
    }

    @Override
    public void onClick(View view) {
        // Only a click on the parent row navigates.
        if (view.getId() == BusinessMyViewIds.user_info_cell_item_ll_parent) {
            // 跳转到账户信息页面
            ActivityStack.getInstance().navigate("/my/account/information", null);
        } else if (view.getId() == BusinessMyViewIds.user_info_cell_item_iv_lin_li) {
        }
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        if (item == null) {
            return;
        }

        ImageView iv_icon = (ImageView) holder.getView(BusinessMyViewIds.user_info_cell_item_iv_icon);
        TextView tv_user_name = (TextView) holder.getView(BusinessMyViewIds.user_info_cell_item_tv_user_name);
        ImageView iv_vip = (ImageView) holder.getView(BusinessMyViewIds.user_info_cell_item_iv_vip);
        TextView tv_phone = (TextView) holder.getView(BusinessMyViewIds.user_info_cell_item_tv_phone);
        ImageView iv_arrow = (ImageView) holder.getView(BusinessMyViewIds.user_info_cell_item_iv_lin_li);
        LinearLayout ll_parent = (LinearLayout) holder.getView(BusinessMyViewIds.user_info_cell_item_ll_parent);

        ll_parent.setOnClickListener(this);
        iv_arrow.setOnClickListener(this);

        // If the stored user record is missing or does not parse, the name view keeps whatever
        // text it already had.
        UserResp userResp = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
        if (userResp != null) {
            tv_user_name.setText(userResp.nameCN);
        }

        //手机号码显示星号
        String newMemberName = "";
        // The name starts empty, so a null or empty member name clears the phone line.
        if (!TextUtils.isEmpty(item.memberName)) {
            if (AppUtils.isPhoneNumber(item.memberName)) {
                // For a value isPhoneNumber accepts, the first three and last four characters are
                // kept, so 12345678901 shows as 123****8901. Other names show unchanged.
                newMemberName = item.memberName.substring(0, 3) + "****" + item.memberName.substring(item.memberName.length() - 4, item.memberName.length());
            } else {
                newMemberName = item.memberName;
            }
        }

        tv_phone.setText(newMemberName);
        // Any level other than 0 selects the VIP badge, and level 0 deselects it.
        iv_vip.setSelected(!(item.memberLevel == 0));
    }

    /**
     * Fixed view type for this cell, distinct from UserAccountAdapter's 5.
     */
    @Override
    public int getItemViewType() {
        return 6;
    }
}
