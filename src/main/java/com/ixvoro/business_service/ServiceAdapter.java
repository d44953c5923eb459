/*
 * Feeds a two-column grid of service entries, with each cell showing a name and an icon chosen by
 * the service code. Cells pick their padding from the span index reported by the lookup given to
 * setSpanSizeLookup. Tapping a cell that is enabled and has a code either forwards the service to
 * the registered listener or opens a route, then records an analytics event. setServices replaces
 * the list and updateEnable changes one entry's enable flag; both redraw the whole grid.
 */
package com.ixvoro.business_service;

import analytics.event.ZhugeTracker;
import app.analytics.event.ServiceWindowEvent;
import app.util.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ServiceModel;

import java.util.ArrayList;
import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to get a LayoutInflater for the cell layout.
     */
    private Context context;

    public ServiceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null until setServices is called; getItemCount reports 0 until then.
     */
    private List<ServiceModel> services = null;

    public interface OnItemClickListener {
        void onItemClick(ServiceModel service);
    }
    
    private OnItemClickListener listener;

    @Override
    public int getItemCount() {
        return services == null ? 0 : services.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates GridLifeViewHolder, so this check always holds; the span
        // index is asked for with a span count of 2, and 0 marks the left column.
        if (holder instanceof GridLifeViewHolder) {
            ((GridLifeViewHolder) holder).bind(services.get(position), spanSizeLookup.getSpanIndex(position, 2));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every cell uses the same layout.
        return new GridLifeViewHolder(LayoutInflater.from(context).inflate(LayoutIds.view_life_item, parent, false));
    }

    public class GridLifeViewHolder extends RecyclerView.ViewHolder {

        @BindView(ViewIds.view_life_item_iv_icon)
        ImageView mIvIcon;
        @BindView(ViewIds.view_life_item_tv_name)
        TextView mTvName;

        private View rootView;
        private ServiceModel service;

        public GridLifeViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Example: index 0 (left column) gets 16dp left and 8dp right padding, any other index 8dp
         * left and 16dp right; both get 14dp top and 0 bottom.
         */
        public void bind(ServiceModel service, int index) {
            this.service = service;
            if (index == 0) {
                rootView.setPadding(AppUtils.dpToPx(16.0F), AppUtils.dpToPx(14.0F), AppUtils.dpToPx(8.0F), 0);
            } else {
                rootView.setPadding(AppUtils.dpToPx(8.0F), AppUtils.dpToPx(14.0F), AppUtils.dpToPx(16.0F), 0);
            }
            mTvName.setText(service.projectName);
            // Codes outside the four cases leave the icon's image unchanged.
            if (!TextUtils.isEmpty(service.code)) {
                switch (service.code) {
                    case "normal_1":
                        mIvIcon.setImageResource(DrawableResources.service_mobile_charge_selector);
                        break;
                    case "normal_2":
                        mIvIcon.setImageResource(DrawableResources.service_net_use_selector);
                        break;
                    case "normal_6":
                        mIvIcon.setImageResource(DrawableResources.service_oil_card_selector);
                        break;
                    case "new_1":
                        mIvIcon.setImageResource(DrawableResources.service_express_selector);
                        break;
                }
            }
            // The selected state picks the selector drawable's state: enable 1 is selected, any
            // other value is not.
            if (service.enable == 1) {
                mIvIcon.setSelected(true);
            } else {
                mIvIcon.setSelected(false);
            }
        }

        @OnClick
        public void selectItem() {
            // Taps are ignored when enable is exactly 0 or the code is empty.
            if (service.enable == 0 || TextUtils.isEmpty(service.code)) {
                return;
            }
            switch (service.code) {
                case "normal_1":
                case "normal_2":
                case "normal_6":
                    // These three codes go to the listener when one is set; the same event name is
                    // recorded for all three, listener or not.
                    if (listener != null) {
                        listener.onItemClick(service);
                    }
                    ZhugeTracker fuelCardTracker = ZhugeTracker.create(null);
                    fuelCardTracker.setEventParams(new ServiceWindowEvent("加油卡"));
                    fuelCardTracker.track();
                    break;
                case "new_1":
                    // This code opens a route directly and does not consult the listener.
                    ActivityStack.getInstance().navigate("/service/lingli", null);
                    ZhugeTracker parcelTracker = ZhugeTracker.create(null);
                    parcelTracker.setEventParams(new ServiceWindowEvent("快递代收"));
                    parcelTracker.track();
                    break;
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setServices(List<ServiceModel> data) {
        // Null or empty input becomes a new empty list, so services is non-null after any call.
        if (AppUtils.isListEmpty(data)) {
            services = new ArrayList<>();
        } else {
            // The caller's list is kept as is, so updateEnable later writes into these same
            // objects.
            services = data;
        }
        notifyDataSetChanged();
    }

    public void updateEnable(String projectCode, int enable) {
        // With an empty list or an empty code, nothing changes and no redraw happens.
        if (AppUtils.isListEmpty(services) || TextUtils.isEmpty(projectCode)) {
            return;
        }
        for (ServiceModel service : services) {
            if (service == null) continue;
            // Only the first matching entry changes; null entries are skipped.
            if (projectCode.equals(service.code)) {
                service.enable = enable;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Must be set before the first bind, because onBindViewHolder calls it without a null check.
     */
    private GridLayoutManager.SpanSizeLookup spanSizeLookup = null;
    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }
}
