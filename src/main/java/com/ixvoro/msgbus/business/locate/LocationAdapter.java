/*
 * Lists nearby addresses supplied by the activity through setLocations, which replaces the list
 * and redraws all rows. Each row shows a POI name and its address. The first row's name is shown
 * in red. Tapping a row closes the top activity and delivers the row's location, as JSON, to two
 * routes.
 */
package com.ixvoro.msgbus.business.locate;

import app.core.res.R;

import app.util.GsonUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.LocationResp;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter {

    private List<LocationResp> locations;

    public void setLocations(List<LocationResp> locations) {
        this.locations = locations;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter is usable before the first setLocations
        // call.
        return locations == null ? 0 : locations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only LocationVH is ever created, so this guard only skips unexpected holder types.
        if (!(holder instanceof LocationVH)) {
            return;
        }

        ((LocationVH) holder).bind(locations.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocationVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_location_layout, parent, false));
    }

    static class LocationVH extends RecyclerView.ViewHolder {
        private LocationResp location;

        @BindView(R.id.adapter_location_tv_poi)
        TextView tvPoi;
        @BindView(R.id.adapter_location_tv_poi_address)
        TextView tvPoiAddress;
        @BindView(R.id.adapter_location_cl)
        ConstraintLayout cl;

        public LocationVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the location stored by the latest bind, so a recycled holder sends its
                    // current row. The same bundle, keyed "poiFromLocationActivity", goes to both
                    // routes after the top activity is finished.
                    ActivityStack.getInstance().finishTop();

                    Bundle bundle = new Bundle();
                    bundle.putString("poiFromLocationActivity", GsonUtils.toJson(location));

                    ActivityStack.getInstance().deliverMessageToRoute("/login/register/fir", bundle);
                    ActivityStack.getInstance().deliverMessageToRoute("/my/account/address", bundle);
                }
            });
        }

        public void bind(LocationResp location, int index) {
            this.location = location;

            tvPoi.setText(location.name);
            // The four parts are joined with no separators. A null part appears as the text
            // "null".
            tvPoiAddress.setText(String.format("%s%s%s%s",
                    location.province,
                    location.city,
                    location.district,
                    location.street));

            // Both branches set a color, because a recycled holder keeps the color from its
            // previous row.
            if (index == 0) {
                tvPoi.setTextColor(Color.parseColor("#e94746"));
            } else {
                tvPoi.setTextColor(Color.parseColor("#333333"));
            }
        }
    }
}
