/*
 * setList swaps in the caller's list and the current id and redraws. getView then fills each
 * recycled row from a SuperAccountAreaModel through a ViewHolder and shows the tick only where the
 * model's id equals currentId.
 */
package com.ixvoro.android.dianjia.view.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.SuperAccountAreaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the district switch: the district's name and detail, the current district ticked. It
 * shows the caller's list itself, so the caller's changes show after notifyDataSetChanged.
 */
public class MySwitchedDistrictAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Starts as an empty list; setList may replace it with null, which getCount reports as zero
     * rows.
     */
    private List<SuperAccountAreaModel> list = new ArrayList<>();
    /**
     * The id of the district to tick; 0 until setList first runs.
     */
    private int currentId;

    public MySwitchedDistrictAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setList(List<SuperAccountAreaModel> list, int currentId) {
        this.list = list;
        this.currentId = currentId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the districts' own ids.
        return list.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_switched_district, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_district_name);
            holder.tvDetail = (TextView) convertView.findViewById(R.id.tv_district_detail);
            holder.ivChecked = (ImageView) convertView.findViewById(R.id.iv_district_checked);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SuperAccountAreaModel model = list.get(position);
        holder.tvName.setText(model.areaName);
        holder.tvDetail.setText(model.areaDetail);
        // Exactly the rows whose id equals currentId get the tick: with currentId 7 the row of
        // district 7 is ticked, and if no district has id 7 no row is.
        holder.ivChecked.setVisibility(model.id == currentId ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private static class ViewHolder {
        TextView tvName;
        TextView tvDetail;
        ImageView ivChecked;
    }
}
