/*
 * Adapter for the category screen's left list. setInfoList swaps in a list of CategoryModel and
 * asks for a redraw, and each row shows its model's name. The adapter keeps no selection state of
 * its own.
 */
package com.ixvoro.android.dianjia.view.product.sort.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.CategoryModel;

import java.util.List;

/**
 * 类目界面-->用来显示左侧一级分类 (the list's checked row shows as chosen).
 */
public class LeftListViewAdapter extends BaseAdapter {

    private final LayoutInflater mLayoutInflater;
    /**
     * Null until setInfoList is called. getCount treats null as no rows, so getView is never asked
     * for a row before the list is set.
     */
    private List<CategoryModel> list = null;

    public LeftListViewAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setInfoList(List<CategoryModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions and change when the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.view_category_left_view_item, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.view_category_left_list_item_text);
        text.setText(list.get(position).name);
        return convertView;
    }
}
