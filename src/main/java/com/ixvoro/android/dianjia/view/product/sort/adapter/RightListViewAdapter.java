/*
 * Supplies rows for the right-hand second-level category list: setObjectList swaps in a list of
 * CategoryModel and refreshes the view, getCount reports its size, and getView inflates or reuses
 * a row whose RightListItemHolder lives in the row's tag and shows the item's name.
 */
package com.ixvoro.android.dianjia.view.product.sort.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.CategoryModel;

import java.util.List;

/**
 * 二级类目界面-->用来显示右侧二级分类
 */
public class RightListViewAdapter extends BaseAdapter {

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * Null until setObjectList runs; getCount then reports 0, so no rows are requested from
     * getView.
     */
    private List<CategoryModel> list = null;

    public RightListViewAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * 给adapter设置数据并刷新
     * @param list
     */
    public void setObjectList(List<CategoryModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount there is no null check here, so positions must stay below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RightListItemHolder holder;
        // A fresh row gets its holder bound once and stored as the tag; a recycled row reuses that
        // holder instead of looking its views up again.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.view_category_right_view_item, parent, false);
            holder = new RightListItemHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (RightListItemHolder) convertView.getTag();
        }

        holder.setInfo(list.get(position));

        return convertView;
    }

    /**
     * 类目每一项布局（显示名称）
     */
    static class RightListItemHolder {
        @Bind(R.id.view_category_right_list_item_text)
        TextView viewCategoryRightListItemText;//右侧项名称

        private CategoryModel model;

        RightListItemHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setInfo(CategoryModel info) {
            // A null item leaves the text unchanged, so a recycled row keeps the earlier item's
            // name.
            if (info != null) {
                this.model = info;
                viewCategoryRightListItemText.setText(info.name);
            }
        }
    }
}
