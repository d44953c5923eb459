/*
 * Base for the indicator adapters that NavigationalLayout uses to build its dots: it exposes the
 * list of drawable ids and leaves view creation and spacing to subclasses.
 */
package com.ixvoro.business_login.navigation.navigator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseIndicatorAdapter extends BaseAdapter {
    private List<Integer> items;

    public BaseIndicatorAdapter(List<Integer> items) {
        this.items = items;
    }

    public List<Integer> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // A null list reads as zero items.
        return items == null ? 0 : items.size();
    }

    @Override
    public Integer getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call builds a new view.
        return createView(position, parent);
    }

    protected abstract View createView(int position, ViewGroup parent);

    public abstract int getItemSpacing();
}
