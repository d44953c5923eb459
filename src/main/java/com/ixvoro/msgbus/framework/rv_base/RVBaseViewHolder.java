/*
 * ViewHolder that caches child views by id, so getView or getTextView calls after the first skip
 * findViewById.
 */
package com.ixvoro.msgbus.framework.rv_base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RVBaseViewHolder extends RecyclerView.ViewHolder {

    private View rootView;
    private SparseArray<View> views = new SparseArray<>();

    public RVBaseViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    public TextView getTextView(int id) {
        return findView(id);
    }

    public View getView(int id) {
        return findView(id);
    }

    protected <V extends View> V findView(int id) {
        // An id not found under the root caches null, so the search repeats next time; getTextView
        // on a non-TextView id fails its cast.
        V view = (V) views.get(id);
        if (view == null) {
            view = (V) rootView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

}
