/*
 * Adapts a list of network-monitor records to RecyclerView rows. The owning screen calls
 * setRecords with each new query result, which triggers a full refresh. Every row is inflated from
 * one layout and filled by RecordViewHolder.bind. bind also forwards row clicks, with the row
 * position and record, to the listener set through setOnItemClickListener.
 */
package com.ixvoro.android.netmonitor.view;

import monitor.net.app.core.Colors;
import monitor.net.app.core.Ids;
import monitor.net.app.core.Layouts;
import app.net.model.NetMonitorModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 网络监测数据单元显示适配器
 */
public class NetMonitorRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional; row clicks are ignored while it is null.
     */
    private NetMonitorHomeAdapter.ItemClickListener itemClickListener;

    private Context context;

    private List<NetMonitorModel> records;

    public NetMonitorRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setRecords is first called, so the list can be attached before
        // any data arrives.
        return records == null ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates RecordViewHolder.
        RecordViewHolder recordHolder = (RecordViewHolder) holder;

        recordHolder.bind(position, records.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View viewRecord = layoutInflater.inflate(Layouts.view_netmonitor_recond, parent, false);

        return new RecordViewHolder(viewRecord);
    }

    public void setOnItemClickListener(NetMonitorHomeAdapter.ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setRecords(List<NetMonitorModel> records) {
        this.records = records;
        // Full refresh with no per-item diffing, so every visible row is bound again.
        notifyDataSetChanged();
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView requestTimeText;

        TextView postText;

        TextView costTimeText;

        TextView requestLengthText;

        TextView responseLengthText;

        TextView codeText;

        TextView typeText;

        RecordViewHolder(View itemView) {
            super(itemView);

            requestTimeText = itemView.findViewById(Ids.tv_requestTime_network);
            postText = itemView.findViewById(Ids.tv_post_network);
            costTimeText = itemView.findViewById(Ids.tv_costTime_network);
            requestLengthText = itemView.findViewById(Ids.tv_requestLength_network);
            responseLengthText = itemView.findViewById(Ids.tv_responseLength_network);
            codeText = itemView.findViewById(Ids.tv_code_network);
            typeText = itemView.findViewById(Ids.tv_type_network);
        }

        /**
         * Fills every view from model and replaces the row's click listener, so a recycled row
         * never keeps the position or record it showed before.
         */
        public void bind(final int position, final NetMonitorModel model) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            requestTimeText.setText(dateFormat.format(model.requestTime));
            // Shows true or false depending on whether the method is exactly "POST"; a null method
            // yields false.
            postText.setText(String.valueOf("POST".equals(model.method)));
            // Durations above 500 use color_f25b62 and all others use color_515974: a duration of
            // 501 gets the first, 500 the second.
            if (model.duration > 500) {
                costTimeText.setTextColor(context.getResources().getColor(Colors.color_f25b62));
            } else {
                costTimeText.setTextColor(context.getResources().getColor(Colors.color_515974));
            }
            costTimeText.setText(Long.toString(model.duration));
            requestLengthText.setText(Long.toString(model.requestSize));
            responseLengthText.setText(Long.toString(model.responseSize));
            // Any code other than 200 is drawn in color_f25b62.
            if (model.code != 200) {
                codeText.setTextColor(context.getResources().getColor(Colors.color_f25b62));
            } else {
                codeText.setTextColor(context.getResources().getColor(Colors.color_515974));
            }
            codeText.setText(Long.toString(model.code));
            typeText.setText(String.valueOf(model.method));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, model);
                    }
                }
            });
        }
    }
}
