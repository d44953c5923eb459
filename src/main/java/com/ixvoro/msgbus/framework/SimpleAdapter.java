/*
 * Base RecyclerView adapter over a list. Subclasses create the rows, and each item goes to a
 * SimpleViewHolder with first/last flags and its position.
 */
package com.ixvoro.msgbus.framework;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class SimpleAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> items;

    public SimpleAdapter(List<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders that are not SimpleViewHolder stay unbound. With three items, position 0 gets
        // isFirst and position 2 gets isLast; a single item gets both.
        if (holder instanceof SimpleViewHolder) {
            ((SimpleViewHolder) holder).bind(items.get(position), position == 0, position == items.size() - 1, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder kind.
        return createViewHolder(parent);
    }

    public abstract SimpleViewHolder createViewHolder(ViewGroup parent);
}
