/*
 * Backs the filter popup's list, which mixes String title rows, QueryTypeResp category rows and
 * QueryTypeStatusResp status rows. The list runs as a title, the categories, a second title, then
 * the status rows of the selected category. categoryIndex and statusIndex are positions in that
 * list: the popup seeds them, row taps change them, and the OK button reads the chosen items back
 * through getSelectedCategory and getSelectedStatus. appendStatusItems swaps in a new set of
 * status rows whenever the category changes.
 */
package com.ixvoro.business_my.wallet.change_record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.reslibrary.resp.ChangeRecordQueryTypeResp;
import com.ixvoro.reslibrary.resp.QueryTypeResp;
import com.ixvoro.reslibrary.resp.QueryTypeStatusResp;

import java.util.List;

/**
 * <pre>
 *     desc   : 筛选分类适配器
 * </pre>
 */

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Null until setItems is called; getItemCount reports 0 until then.
     */
    private List<Object> items = null;
    /**
     * -1 matches no row, so no anchor shows until a setter or a tap sets a position.
     */
    private int categoryIndex = -1;
    private int statusIndex = -1;
    private ChangeRecordQueryTypeResp queryTypeResp;

    public FilterAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public int getCategoryIndex() {
        return categoryIndex;
    }

    public int getStatusIndex() {
        return statusIndex;
    }

    public void setCategoryIndex(int categoryIndex) {
        this.categoryIndex = categoryIndex;
    }

    public void setStatusIndex(int statusIndex) {
        this.statusIndex = statusIndex;
    }

    public void setQueryTypeResp(ChangeRecordQueryTypeResp resp) {
        this.queryTypeResp = resp;
    }

    public void appendStatusItems() {
        // Keeps the first N + 2 rows (the title, N categories and the status title) and appends
        // the statuses of the selected category, which sits at categoryIndex - 1 in the server
        // list because row 1 is the first category. For example, with 3 categories and
        // categoryIndex 2, rows 0 to 4 stay and the second category's statuses start at row 5.
        // This requires items and queryTypeResp to be set and categoryIndex to point at a category
        // row.
        items = items.subList(0, queryTypeResp.list.size() + 2);
        List<QueryTypeStatusResp> statusList = queryTypeResp.list.get(categoryIndex - 1).statusList;
        if (statusList != null) {
            items.addAll(statusList);
        }
    }

    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof String) {
            // Title rows are type 1, categories type 2 and statuses type 3, the same numbers that
            // onCreateViewHolder switches on.
            return 1;
        } else if (item instanceof QueryTypeResp) {
            return 2;
        } else if (item instanceof QueryTypeStatusResp) {
            return 3;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.bindTitle((String) items.get(position));
        } else if (holder instanceof RecordCategoryViewHolder) {
            RecordCategoryViewHolder categoryViewHolder = (RecordCategoryViewHolder) holder;
            categoryViewHolder.bindCategory((QueryTypeResp) items.get(position), position);
            // The row after the last category is the status title, so the last category drops its
            // divider. position + 1 stays in range because in the lists built here a category is
            // always followed by at least that title.
            if (items.get(position + 1).equals("状态")) {
                categoryViewHolder.hideDivider();
            } else {
                categoryViewHolder.showDivider();
            }
        } else if (holder instanceof RecordStateViewHolder) {
            RecordStateViewHolder stateViewHolder = (RecordStateViewHolder) holder;
            stateViewHolder.bindState((QueryTypeStatusResp) items.get(position), position);
            // The last status row is the last row overall and has no divider.
            if (position == items.size() - 1) {
                stateViewHolder.hideDivider();
            } else {
                stateViewHolder.showDivider();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                holder = new TitleViewHolder(inflater.inflate(LayoutIds.view_pop_filter_item_title, parent, false));
                break;
            case 2:
                holder = new RecordCategoryViewHolder(inflater.inflate(LayoutIds.view_pop_filter_item_category, parent, false));
                break;
            case 3:
                holder = new RecordStateViewHolder(inflater.inflate(LayoutIds.view_pop_filter_item_state, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    public QueryTypeResp getSelectedCategory() {
        // The cast holds only while categoryIndex points at a category row.
        return (QueryTypeResp) items.get(categoryIndex);
    }

    public QueryTypeStatusResp getSelectedStatus() {
        // A position past the end means the selected category has no status rows: with N
        // categories the list then ends at the status title, so N + 2 equals its size and null is
        // returned.
        if (statusIndex >= items.size()) {
            return null;
        }
        return (QueryTypeStatusResp) items.get(statusIndex);
    }

    /**
     * The two holders below are inner classes because their click handlers change the adapter's
     * selection.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(BusinessMyViewIds.view_pop_filter_item_title_tv_title)
        TextView tvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTitle(String title) {
            tvTitle.setText(title);
        }

    }

    public class RecordStateViewHolder extends RecyclerView.ViewHolder {

        private View itemView;

        @BindView(BusinessMyViewIds.view_pop_filter_item_state_tv_state)
        TextView tvState;

        @BindView(BusinessMyViewIds.view_pop_filter_item_state_iv_anchor)
        ImageView ivAnchor;

        @BindView(BusinessMyViewIds.view_pop_filter_item_state_divider)
        View divider;

        public RecordStateViewHolder(View view) {
            super(view);
            itemView = view;
            ButterKnife.bind(this, view);
        }

        public void bindState(final QueryTypeStatusResp state, final int position) {
            tvState.setText(state.statusName);
            // The anchor marks the selected status; INVISIBLE keeps its space in the row.
            if (position != statusIndex) {
                ivAnchor.setVisibility(View.INVISIBLE);
            } else {
                ivAnchor.setVisibility(View.VISIBLE);
            }
            tvState.setSelected(state.enable);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only enabled statuses can be picked, and a tap on a disabled one changes
                    // nothing.
                    if (state.enable) {
                        statusIndex = position;
                        FilterAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }

        public void showDivider() {
            divider.setVisibility(View.VISIBLE);
        }

        public void hideDivider() {
            divider.setVisibility(View.GONE);
        }
    }

    public class RecordCategoryViewHolder extends RecyclerView.ViewHolder {

        private View itemView;

        @BindView(BusinessMyViewIds.view_pop_filter_item_category_tv_category)
        TextView tvCategory;

        @BindView(BusinessMyViewIds.view_pop_filter_item_category_iv_anchor)
        ImageView ivAnchor;

        @BindView(BusinessMyViewIds.view_pop_filter_item_category_divider)
        View divider;

        public RecordCategoryViewHolder(View view) {
            super(view);
            itemView = view;
            ButterKnife.bind(this, view);
        }

        public void bindCategory(final QueryTypeResp category, final int position) {
            tvCategory.setText(category.typeName);
            if (position != categoryIndex) {
                ivAnchor.setVisibility(View.INVISIBLE);
            } else {
                ivAnchor.setVisibility(View.VISIBLE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a category rebuilds the status rows and moves the status selection
                    // to the first status row, N + 2 (5 with 3 categories). getSelectedStatus
                    // turns that into null when the category has no statuses.
                    categoryIndex = position;
                    appendStatusItems();
                    FilterAdapter.this.notifyDataSetChanged();
                    statusIndex = queryTypeResp.list.size() + 2;
                }
            });
        }

        public void showDivider() {
            divider.setVisibility(View.VISIBLE);
        }

        public void hideDivider() {
            divider.setVisibility(View.GONE);
        }

    }
}
