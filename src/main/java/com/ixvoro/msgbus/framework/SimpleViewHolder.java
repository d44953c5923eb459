/*
 * Base holder that binds ButterKnife fields when constructed and forwards each item to bindData.
 */
package com.ixvoro.msgbus.framework;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class SimpleViewHolder<T> extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * The default ignores isFirst, isLast and position; override this to use them.
     */
    public void bind(T data, boolean isFirst, boolean isLast, int position) {
        bindData(data);
    }

    public abstract void bindData(T data);
}
