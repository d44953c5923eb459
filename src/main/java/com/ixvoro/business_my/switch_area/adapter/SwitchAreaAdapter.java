/*
 * Renders one area row in the area-switch list and decides what a tap on it does. On each bind it
 * parses the stored user JSON, shows the state icon only when the user's areaId equals this area's
 * id, and sets the area name. A tap on the user's current area resets the cart state and routes to
 * the main page on tab 0. A tap on any other area is handed to the registered OnAreaClickListener.
 */
package com.ixvoro.business_my.switch_area.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.cart.dispatch.CartRepository;
import app.util.GsonUtils;
import app.settings.AppSettings;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.SuperAccountAreaResp;
import com.ixvoro.reslibrary.resp.UserResp;

/**
 * List cell for one area; marks the area the stored user currently belongs to.
 */
public class SwitchAreaAdapter extends AbsRVAdapter<SuperAccountAreaResp> {

    public SwitchAreaAdapter(SuperAccountAreaResp data) {
        super(data);
    }

    /**
     * Optional; while it is null, taps on areas other than the user's current one do nothing.
     */
    private OnAreaClickListener listener;


    public void setOnItemClickListener(OnAreaClickListener listener) {
        this.listener = listener;
    }

    public interface OnAreaClickListener {
        void onAreaClick(SuperAccountAreaResp info);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.switch_area_cell_item, parent, false);
        return new RVBaseViewHolder(itemView);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        TextView tvDistrict = (TextView) holder.getView(BusinessMyViewIds.switch_area_cell_item_tv_district);

        ImageView ivState = (ImageView) holder.getView(BusinessMyViewIds.switch_area_cell_item_iv_state);

        // With no item the cell is left as it was and gets no new click handler from this bind.
        if (item == null) {
            return;
        }
        // Read and parsed again on every bind, so a user change stored elsewhere shows on the next
        // rebind; when no user can be parsed the icon is hidden.
        UserResp user = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
        if (user != null) {
            if (user.areaId == item.id) {
                ivState.setVisibility(View.VISIBLE);
            } else {
                ivState.setVisibility(View.GONE);
            }
        } else {
            ivState.setVisibility(View.GONE);
        }
        tvDistrict.setText(item.areaName);

        // The handler captures the user parsed during this bind, so a tap is judged against the
        // area as it was at bind time, not at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (user != null && user.areaId == item.id) {
                    Bundle data = new Bundle();
                    // Selects the first tab of the main page that the route opens.
                    data.putInt("SelectedTab", 0);
                    CartRepository.getInstance().resetState();
                    ActivityStack.getInstance().navigateToRoute("/app/main", data, true);
                } else {
                    if (listener != null) {
                        listener.onAreaClick(item);
                    }
                }
            }
        });
    }
}
