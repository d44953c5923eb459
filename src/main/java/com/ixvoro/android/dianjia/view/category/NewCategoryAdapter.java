/*
 * Adapts a list of categories to an animated expandable list, showing each category as a group row
 * and the entries of its children list as child rows. setData swaps in the list, and the group and
 * child methods read it by position. Two view holders, stored as tags on recycled row views,
 * restyle each row from the model's checked flag. Ids come from the models' id fields and are
 * declared stable.
 */
package com.ixvoro.android.dianjia.view.category;

import com.ixvoro.android.dianjia.R;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.model.response.CategoryModel;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.widget.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页面的二三级目录适配器
 */
public class NewCategoryAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    /**
     * Null until setData runs; after that it is never null, because setData turns a null argument
     * into an empty list.
     */
    private List<CategoryModel> mParents;
    private Context mContext;


    public NewCategoryAdapter(Context context) {
        mContext = context;
    }

    /**
     * 二级目录显示的类目数据
     */
    public void setData(List<CategoryModel> categoryModels) {
        if (categoryModels == null) {
            mParents = new ArrayList<>();
        } else {
            mParents = categoryModels;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Returns the size of the group's children list, or 0 when CommonTools.isListEmpty reports
        // it empty.
        if (!CommonTools.isListEmpty(mParents.get(groupPosition).children)) {
            if (CommonTools.isListEmpty(mParents.get(groupPosition).children)) {
                return 0;
            } else {
                return mParents.get(groupPosition).children.size();
            }
        } else {
            return 0;
        }
    }

    // group method stuff
    @Override
    public int getGroupCount() {
        return mParents == null ? 0 : mParents.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mParents.get(groupPosition);
    }

    // child method stuff
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null rather than indexing an empty children list.
        if (CommonTools.isListEmpty(mParents.get(groupPosition).children)) {
            return null;
        } else {
            return mParents.get(groupPosition).children.get(childPosition);
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return mParents.get(groupPosition).id;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Uses 0 as the child id when the group has no children.
        if (CommonTools.isListEmpty(mParents.get(groupPosition).children)) {
            return 0;
        } else {
            return mParents.get(groupPosition).children.get(childPosition).id;
        }
    }

    @Override
    public boolean hasStableIds() {
        // Declared stable because both id methods return model ids rather than positions, which
        // assumes ids are unique among groups and among one group's children.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SecCategoryViewHolder holder;
        // A recycled row carries its holder as its tag, so views are looked up only when a row is
        // first inflated.
        if (convertView != null) {
            holder = (SecCategoryViewHolder)convertView.getTag();
        }
        else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.new_category_adapter_layout_020d, parent, false);
            holder = new SecCategoryViewHolder(convertView);
            convertView.setTag(holder);
        }
        // setInfo sets every styled property in both of its branches, so a recycled row does not
        // keep a previous group's look.
        holder.setInfo(mParents.get(groupPosition), isExpanded);
        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ThirCategoryViewHolder holder;
        if (convertView != null) {
            holder = (ThirCategoryViewHolder)convertView.getTag();
        }
        else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.new_category_adapter_layout_0218, parent, false);
            holder = new ThirCategoryViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.setInfo(mParents.get(groupPosition).children.get(childPosition));
        // Hides the bottom divider under the last child of every group except the final group;
        // with 3 groups and 4 children in group 0, child 3 of group 0 hides it, while the last
        // child of group 2 keeps it.
        if (childPosition == mParents.get(groupPosition).children.size() - 1 && groupPosition < mParents.size()-1) {
            holder.markLastBottom(true);
        }
        else {
            holder.markLastBottom(false);
        }
        return convertView;
    }

    class SecCategoryViewHolder {
        @Bind(R.id.new_category_adapter_tv_name)
        TextView tvName;
        @Bind(R.id.v_tag)
        View vTag;
        @Bind(R.id.new_category_adapter_ll_parent)
        LinearLayout mLLParent;

        public SecCategoryViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Resets the background to light gray first, so only a checked group with id -99 ends up
         * white. A checked group shows red text and the tag view; an unchecked one shows dark gray
         * text without the tag.
         */
        public void setInfo(CategoryModel data, boolean isExpaned) {
            mLLParent.setBackgroundColor(Color.parseColor("#f7f7f7"));
            if (data.isChecked) {
                tvName.setTextColor(Color.parseColor("#e94746"));
                vTag.setVisibility(View.VISIBLE);
                if (data.id == -99) {
                    mLLParent.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            } else {
                tvName.setTextColor(Color.parseColor("#333333"));
                vTag.setVisibility(View.GONE);
            }
            tvName.setText(data.name);
        }
    }

    class ThirCategoryViewHolder {
        @Bind(R.id.new_category_adapter_tv_name_0e97)
        TextView tvName;
        @Bind(R.id.v_divider)
        View vDivider;
        @Bind(R.id.v_right_divider)
        View vRightDivider;

        public ThirCategoryViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        /**
         * A checked child gets red text and no right divider; an unchecked one gets dark gray text
         * with the divider shown.
         */
        public void setInfo(CategoryModel data) {
            tvName.setText(data.name);
            if (data.isChecked) {
                tvName.setTextColor(Color.parseColor("#e94746"));
                vRightDivider.setVisibility(View.GONE);
            } else {
                tvName.setTextColor(Color.parseColor("#333333"));
                vRightDivider.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Sets visibility in both cases so a recycled row does not keep the divider state from its
         * previous position.
         */
        public void markLastBottom(boolean isLast) {
            if (isLast) {
                vDivider.setVisibility(View.GONE);
            }
            else {
                vDivider.setVisibility(View.VISIBLE);
            }
        }


    }
}
