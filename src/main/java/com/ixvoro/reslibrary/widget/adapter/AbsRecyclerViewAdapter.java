/*
 * Generic RecyclerView adapter in which every row inflates the same layout resource. Subclasses
 * fill rows by implementing bindItem, which receives the item and its position. Each holder
 * attaches whichever click and long-click listeners exist when it is created, reports clicks with
 * its layout position, and caches the child views it looks up by id.
 */
package com.ixvoro.reslibrary.widget.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 抽象适配器
 */
public abstract class AbsRecyclerViewAdapter<T> extends RecyclerView.Adapter<AbsRecyclerViewAdapter.RecyclerViewHolder> {
    /**
     * The list is held, not copied; a null list gives a count of zero.
     */
    protected List<T> data;
    //适配器保存的View的id
    private int layoutId;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    /**
     * 构造方法
     */
    public AbsRecyclerViewAdapter(@NonNull List<T> data, @LayoutRes int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Set both listeners before any rows are created. Holders attach listeners only in their
     * constructor, so holders made earlier never report clicks.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull AbsRecyclerViewAdapter.RecyclerViewHolder holder, final int position) {
        // Called only for positions below getItemCount, so data is non-null here.
        bindItem(holder, data.get(position), position);
    }

    /**
     * 抽象绑定数据的方法
     *
     * @param holder   ViewHolder
     * @param item     数据
     * @param position 位置
     */
    protected abstract void bindItem(RecyclerViewHolder holder, T item, int position);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. The parent is
        // still passed so the layout's own layout params are honoured.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new RecyclerViewHolder(itemView);
    }


    /**
     * Non-static inner class, so its constructor can read the adapter's listener fields.
     */
    public  class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public RecyclerViewHolder(View itemView) {
            super(itemView);

            if (itemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so it reflects moves made after the
                        // holder was bound.
                        itemClickListener.onItemClick(itemView, getLayoutPosition());
                    }
                });
            }
            if (itemLongClickListener != null) {
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        itemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });
            }
        }

        /**
         * 通过viewId获取控件
         * 同样的调用findViewById()方法，会比直接调用要提高不少效率
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view;
            // The first call for an id runs findViewById and stores the result; later calls read
            // it from the SparseArray.
            if ((view = views.get(viewId)) == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            // Unchecked cast: asking for the wrong view type fails with a ClassCastException where
            // the result is assigned.
            return (V) view;
        }

    }

    /**
     * 条目点击事件
     */

    public interface OnItemClickListener {
        /**
         * 点击某个条目触发的事件
         */
        void onItemClick(View view, int position);
    }

    /**
     * 条目长按点击事件
     */
    public interface OnItemLongClickListener {
        /**
         * 长按某个条目触发的事件
         */
        void onItemLongClick(View view, int position);
    }

}
