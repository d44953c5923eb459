/*
 * Drives a RecyclerView filter list built from one flat List<Object>, where each element's class
 * picks the row: a String becomes a title row, a QueryTypeModel a category row and a
 * QueryTypeStatusModel a state row. The caller supplies the list with setObjectList and the
 * FlowPageQueryTypeModel with setModel. refreshData expects the list to start with a title, then
 * one entry per category in the model's list, then the status title, with statuses after it.
 * Selection lives in two shared list positions, categoryPosition and statePosition. The inner
 * holders read these to show the anchor, and write them on click before calling
 * notifyDataSetChanged.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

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
import com.ixvoro.android.dianjia.model.response.FlowPageQueryTypeModel;
import com.ixvoro.android.dianjia.model.response.QueryTypeModel;
import com.ixvoro.android.dianjia.model.response.QueryTypeStatusModel;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * View-type codes chosen by element class in getItemViewType and mapped to layouts in
     * onCreateViewHolder.
     */
    private final int TYPE_TITLE = 1;
    private final int TYPE_CATEGORY = 2;
    private final int TYPE_STATE = 3;

    /**
     * Flat row data; it stays null until setObjectList, and getItemCount reports zero rows in that
     * case. refreshData replaces it with a new list.
     */
    private List<Object> list = null;

    /**
     * Both are list positions, with -1 meaning none is selected. Category i of the model sits at
     * categoryPosition i+1 because a title row comes first.
     */
    private int categoryPosition = -1;
    private int statePosition = -1;
    private FlowPageQueryTypeModel flowPageQueryTypeModel ;

    public FilterAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setObjectList(List<Object> objectList) {
        list = objectList;
        notifyDataSetChanged();
    }
    /**
     * Only stores the model; refreshData and the category click listener read it, so it must be
     * set before either one runs.
     */
    public void setModel(FlowPageQueryTypeModel model){
        flowPageQueryTypeModel =model;
    }

    /**
     * Only stores the position; refreshData and notifyDataSetChanged must follow for the matching
     * statuses to show.
     */
    public void setCategoryPosition(int position) {
        categoryPosition = position;
    }

    public int getCategoryPosition() {
        return categoryPosition;
    }

    public void setStatePosition(int position) {
        statePosition = position;
    }

    /**
     * Keeps the titles and categories, then appends the statuses of the selected category.
     */
    public void refreshData() {
        // Keeps positions 0 to size+1: the leading title, the size categories and the status
        // title. With 3 categories, positions 0..4 stay and the statuses start at 5. Copying the
        // sublist into a new ArrayList means addAll below never writes into the caller's list.
        list=new ArrayList<Object>(list.subList(0,flowPageQueryTypeModel.list.size()+2));
        // categoryPosition-1 turns the list position into the model index, so a category must be
        // selected (categoryPosition of 1 or more). A null statusList leaves only the titles and
        // categories.
        if (flowPageQueryTypeModel.list.get(categoryPosition-1).statusList != null)
            list.addAll(flowPageQueryTypeModel.list.get(categoryPosition-1).statusList);
    }

    public int getStatePosition() {
        return statePosition;
    }

    /**
     * Expects categoryPosition to point at a category row, because the element is cast to
     * QueryTypeModel.
     */
    public QueryTypeModel getQueryTypeModel() {
        return (QueryTypeModel) list.get(categoryPosition);
    }
    public QueryTypeStatusModel getQueryTypeStatusModel() {
        // Returns null when statePosition is at or past the end. With 3 categories and no
        // statuses, a category click sets statePosition to 5, which equals the list size of 5, so
        // null comes back.
        return statePosition < list.size() ? (QueryTypeStatusModel) list.get(statePosition) : null;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder rv = null;
        switch (viewType) {
            case TYPE_TITLE:
                rv = new TitleViewHolder(mLayoutInflater.inflate(R.layout.item_record_title, parent, false));
                break;
            case TYPE_CATEGORY:
                rv = new RecordCategoryViewHolder(mLayoutInflater.inflate(R.layout.item_record_category, parent, false));
                break;
            case TYPE_STATE:
                rv = new RecordStateViewHolder(mLayoutInflater.inflate(R.layout.item_record_state, parent, false));
                break;
        }
        return rv;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, which matches the element type because
        // onCreateViewHolder built the holder from getItemViewType.
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).setInfo((String) list.get(position));
        } else if (holder instanceof RecordCategoryViewHolder) {
            ((RecordCategoryViewHolder) holder).setInfo((QueryTypeModel) list.get(position), position);
            // Hides the divider under the last category, found by the next element being the
            // status title string. equals is called on that next element, so a category row needs
            // another element after it.
            if (list.get(position+1).equals("状态")) {
                ((RecordCategoryViewHolder) holder).setBottomInvisible();
            } else {
                ((RecordCategoryViewHolder) holder).setBottomVisible();
            }
        } else if (holder instanceof RecordStateViewHolder) {
            ((RecordStateViewHolder) holder).setInfo((QueryTypeStatusModel) list.get(position), position);
            // The final status row, at position size-1, drops its divider.
            if (position+1 == list.size()) {
                ((RecordStateViewHolder) holder).setBottomInvisible();
            } else {
                ((RecordStateViewHolder) holder).setBottomVisible();
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Stays 0 for any element that is not a String, QueryTypeModel or QueryTypeStatusModel.
        int type = 0;
        Object object = list.get(position);
        if (object instanceof String) {
            type = TYPE_TITLE;
        } else if (object instanceof QueryTypeModel) {
            type = TYPE_CATEGORY;
        } else if (object instanceof QueryTypeStatusModel) {
            type = TYPE_STATE;
        }
        return type;
    }

    /**
     * Static because it reads no adapter state. The other two holders are inner classes so their
     * click listeners can change the adapter's selection.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(String title) {
            tvTitle.setText(title);
        }
    }

    public class RecordCategoryViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_category)
        TextView tvCategory;
        @Bind(R.id.iv_anchor)
        ImageView ivAnchor;
        @Bind(R.id.divider)
        View divider;

        /**
         * The whole row view, kept so the click listener covers the full row.
         */
        private View view;

        public RecordCategoryViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(final QueryTypeModel model, final int position) {
            tvCategory.setText(model.typeName);
            // INVISIBLE keeps the anchor's space, so rows line up whether or not they are
            // selected.
            if (position != categoryPosition) {
                ivAnchor.setVisibility(View.INVISIBLE);
            } else {
                ivAnchor.setVisibility(View.VISIBLE);
            }

            // A fresh listener is set on every bind because it captures this bind's position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // categoryPosition must be set before refreshData, which reads it to pick the
                    // statuses. statePosition is set after notifyDataSetChanged, but rows rebind
                    // on the next layout pass and still see it. It then points at the first
                    // status, position size+2.
                    categoryPosition = position;
                    refreshData();
                    notifyDataSetChanged();
                    statePosition = flowPageQueryTypeModel.list.size()+2;
                }
            });
        }

        public void setBottomInvisible() {
            // GONE removes the divider's space, unlike the anchor, which only turns INVISIBLE.
            divider.setVisibility(View.GONE);
        }

        public void setBottomVisible() {
            divider.setVisibility(View.VISIBLE);
        }
    }

    public  class RecordStateViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_recordstate)
        TextView tvState;
        @Bind(R.id.record_filter_adapter_iv_anchor)
        ImageView ivAnchor;
        @Bind(R.id.record_filter_adapter_divider)
        View divider;

        private View view;

        public RecordStateViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(final QueryTypeStatusModel model, final int position) {
            tvState.setText(model.statusName);
            if (position != statePosition) {
                ivAnchor.setVisibility(View.INVISIBLE);
            } else {
                ivAnchor.setVisibility(View.VISIBLE);
            }
            // Here selected carries the enable flag, not the choice; the chosen state is shown by
            // the anchor.
            tvState.setSelected(model.enable);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on disabled statuses do nothing, so clicks move statePosition only to
                    // enabled statuses.
                    if (model.enable) {
                        statePosition = position;
                        notifyDataSetChanged();
                    }
                }
            });
        }

        public void setBottomInvisible() {
            divider.setVisibility(View.GONE);
        }

        public void setBottomVisible() {
            divider.setVisibility(View.VISIBLE);
        }
    }
}
