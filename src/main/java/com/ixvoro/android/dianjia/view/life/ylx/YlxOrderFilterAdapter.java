/*
 * Backs the order-status filter list, whose items mix String titles with YlxOrderStatusModel
 * entries. getItemViewType picks the row type from each item's class, and onCreateViewHolder
 * inflates the matching layout. statusPosition is the shared selection: a status row shows its
 * anchor image only when its position equals statusPosition. Tapping a row stores that row's
 * position and redraws every row, so the anchor moves to the tapped row. Callers fill the list
 * with setObjectList and read the chosen entry with getSelectedModel.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.YlxOrderStatusModel;

import java.util.List;

/**
 * 订单过滤状态adapter
 */
public class YlxOrderFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_TITLE = 1;

    private final int TYPE_STATUS = 2;

    /**
     * Stays null until setObjectList is called. Meanwhile getItemCount reports 0, so RecyclerView
     * never asks for an item and nothing indexes the list.
     */
    private List<Object> list = null;

    private LayoutInflater mLayoutInflater;

    /**
     * -1 matches no row, so every anchor stays hidden until a row is tapped or a position is set.
     */
    private int statusPosition = -1;

    public YlxOrderFilterAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setObjectList(List<Object> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Only stores the value. Rows that are already bound keep their anchor state until they are
     * bound again.
     */
    public void setStatusPosition(int pos) {
        statusPosition = pos;
    }

    public int getStatusPosition() {
        return statusPosition;
    }

    /**
     * statusPosition must point at a YlxOrderStatusModel item. A title index fails the cast, and
     * -1 fails list.get.
     */
    public YlxOrderStatusModel getSelectedModel() {
        return (YlxOrderStatusModel) list.get(statusPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_TITLE:
                holder = new TitleViewHolder(mLayoutInflater.inflate(R.layout.item_ylx_order_filter_title, parent, false));
                break;
            case TYPE_STATUS:
                holder = new OrderStatusViewHolder(mLayoutInflater.inflate(R.layout.item_ylx_order_filter_status, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).setInfo((String) list.get(position));
        } else if (holder instanceof OrderStatusViewHolder) {
            ((OrderStatusViewHolder) holder).setInfo((YlxOrderStatusModel) list.get(position), position);

            // Hides the divider under the final row only. For example, with 5 items, position 4
            // gets markLastBottom(false) and positions 0 to 3 get true.
            if (position == list.size() - 1) {
                ((OrderStatusViewHolder) holder).markLastBottom(false);
            } else {
                ((OrderStatusViewHolder) holder).markLastBottom(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Items that are neither a String nor a status model get type 0.
        Object object = list.get(position);

        if (object instanceof String) {
            return TYPE_TITLE;
        } else if (object instanceof YlxOrderStatusModel) {
            return TYPE_STATUS;
        }
        return 0;
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView tvTitle;

        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setInfo(String title) {
            tvTitle.setText(title);
        }
    }

    /**
     * Not static, because setInfo reads the adapter's statusPosition, and its click listener
     * writes that field and calls the adapter's notifyDataSetChanged.
     */
    public class OrderStatusViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_status)
        TextView tvStatus;

        @Bind(R.id.iv_anchor)
        ImageView ivAnchor;

        @Bind(R.id.v_divider)
        View divider;

        /**
         * The row's root view, kept so the whole row can take the click listener.
         */
        private View view;

        public OrderStatusViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }

        public void setInfo(YlxOrderStatusModel model, final int position) {
            tvStatus.setText(model.orderStatusName);

            // INVISIBLE keeps the anchor's space in the layout, unlike the GONE used for the
            // divider.
            if (position != statusPosition) {
                ivAnchor.setVisibility(View.INVISIBLE);
            } else {
                ivAnchor.setVisibility(View.VISIBLE);
            }

            // Each bind replaces the row's listener with one that captures this bind's position.
            // For example, tapping the row bound at 3 sets statusPosition to 3, and the full
            // redraw then hides the old anchor and shows the new one.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    statusPosition = position;
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * false uses GONE, so the hidden divider also gives up its space in the layout.
         */
        public void markLastBottom(boolean isShow) {
            if (isShow) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        }
    }
}
