/*
 * Popup whose list is the heading string "状态" followed by the order statuses, so position 0 is the
 * heading and status i sits at position i + 1. setData builds that list, setAdapterPosition marks
 * one position in YlxOrderFilterAdapter, and the OK click reads that position back and reports it
 * together with the adapter's selected model. Both buttons close the popup.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.YlxOrderStatusListModel;
import com.ixvoro.android.dianjia.model.response.YlxOrderStatusModel;

import java.util.LinkedList;
import java.util.List;

/**
 * Status filter of the laundry orders: a heading, then the statuses; OK reports the checked status
 * and its position in that list, cancel closes without calling the listener.
 */
public class YlxPopFilter extends PopupWindow implements View.OnClickListener {

    public interface PopListener {
        void onSure(YlxOrderStatusModel model, int position);
    }

    private final PopListener listener;
    /**
     * Holds the list and the checked position that onClick reads back.
     */
    private final YlxOrderFilterAdapter adapter;

    public YlxPopFilter(Context context, PopListener listener) {
        super(context);
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_ylx_filter, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.pop_ylx_filter_rv);
        TextView btnOk = (TextView) view.findViewById(R.id.pop_ylx_filter_tv_ok);
        TextView btnCancel = (TextView) view.findViewById(R.id.pop_ylx_filter_tv_cancel);
        adapter = new YlxOrderFilterAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        setFocusable(true);
        // Touches outside close the popup just as cancel does, without calling the listener.
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    public void setData(YlxOrderStatusListModel model) {
        List<Object> list = new LinkedList<>();
        list.add("状态");
        // A null model or a null status list leaves only the heading, so OK can report no status.
        if (model != null && model.orderStatusList != null) {
            list.addAll(model.orderStatusList);
        }
        adapter.setObjectList(list);
    }

    /**
     * Checks the status at this position of the list setData built (the heading is 0).
     */
    public void setAdapterPosition(int position) {
        adapter.setStatusPosition(position);
        // Redraws every row so that the old checked mark clears as the new one appears.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Reports only a position past the heading and inside the list. For example, with 3
        // statuses (4 items), only positions 1 to 3 count; position 0, or a position left over
        // from a longer list, just closes the popup.
        if (v.getId() == R.id.pop_ylx_filter_tv_ok && adapter.getStatusPosition() > 0
                && adapter.getItemCount() > adapter.getStatusPosition()) {
            listener.onSure(adapter.getSelectedModel(), adapter.getStatusPosition());
        }
        // Reached for cancel, for OK, and for OK with nothing valid checked.
        dismiss();
    }
}
