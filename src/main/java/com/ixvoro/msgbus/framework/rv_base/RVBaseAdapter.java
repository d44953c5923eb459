package com.ixvoro.msgbus.framework.rv_base;

import android.view.ViewGroup;

import com.alibaba.android.vlayout.VirtualLayoutAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One list item per cell. Each cell gives its view type: the first cell of a type
 * creates the holders of that type, and each cell binds its own position.
 */
public class RVBaseAdapter extends VirtualLayoutAdapter<RVBaseViewHolder> {

    protected List<RVAdapter> cells = new ArrayList<>();

    public RVBaseAdapter(VirtualLayoutManager virtualLayoutManager) {
        super(virtualLayoutManager);
    }

    public void setCells(List<? extends RVAdapter> cells) {
        this.cells = new ArrayList<>(cells);
        notifyDataSetChanged();
    }

    public void addCells(List<? extends RVAdapter> cells) {
        int start = this.cells.size();
        this.cells.addAll(cells);
        notifyItemRangeInserted(start, cells.size());
    }

    public void appendCells(List<? extends RVAdapter> cells) {
        addCells(cells);
    }

    /**
     * The items the cells show, in list order.
     */
    public List<Object> getData() {
        List<Object> data = new ArrayList<>();
        for (RVAdapter cell : cells) {
            if (cell instanceof AbsRVAdapter) {
                data.add(((AbsRVAdapter<?>) cell).item);
            }
        }
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        return cells.get(position).getItemViewType();
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (RVAdapter cell : cells) {
            if (cell.getItemViewType() == viewType) {
                return cell.onCreateViewHolder(parent, viewType);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        cells.get(position).onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }
}
