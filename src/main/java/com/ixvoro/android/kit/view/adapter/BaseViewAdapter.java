/*
 * RecyclerView adapter that uses one layout for every row and keeps its own copy of the items.
 * onCreateViewHolder inflates layoutId into a plain holder, and onBindViewHolder passes each
 * position to the subclass's onBindView, which reads its item through getItem.
 */
package com.ixvoro.android.kit.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose items all use one layout; subclasses fill an item's view in onBindView.
 */
public abstract class BaseViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int layoutId;
    private final List<T> dataList = new ArrayList<>();

    public BaseViewAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public abstract void onBindView(RecyclerView.ViewHolder holder, int position);

    public T getItem(int position) {
        return dataList.get(position);
    }

    /**
     * Copies the entries, so later changes to the caller's list show only after another call; null
     * empties the adapter. Each call redraws every row.
     */
    public void setDataList(List<T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindView(holder, position);
    }
}
