/*
 * Feeds a two-level category list to an animated expandable list. Each CategoryResp in categories
 * is a group row, and its children list is that group's child rows. getGroupView and
 * getRealChildView inflate a layout once, keep the holder in the view's tag and rebind it on
 * reuse. Selection lives in each item's isChecked flag, which updateSelection moves.
 * updateHotCategory keeps an optional hot-sale entry at index 0. Most accessors index categories
 * directly, so they expect setCategories to have supplied a list first.
 */
package com.ixvoro.business_category;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.reslibrary.resp.CategoryResp;
import com.ixvoro.android.dianjia.widget.AnimatedExpandableListView;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryLeftAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private List<CategoryResp> categories;

    /**
     * Keeps the caller's list itself rather than a copy, so updateSelection and updateHotCategory
     * later change that same list.
     */
    public void setCategories(List<CategoryResp> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null for a negative position or a group whose children are null or empty. A
        // child index past the end still throws from get.
        if (groupPosition >= 0 && childPosition >= 0 && !AppUtils.isListEmpty(categories.get(groupPosition).children)) {
            return categories.get(groupPosition).children.get(childPosition);
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A group with no children reports id 0 for any child position.
        if (AppUtils.isListEmpty(categories.get(groupPosition).children)) {
            return 0;
        } else {
            return categories.get(groupPosition).children.get(childPosition).id;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (groupPosition >= 0 && !AppUtils.isListEmpty(categories)) {
            return categories.get(groupPosition);
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Counts 0 when children is null or empty, so such a group expands to nothing.
        if (AppUtils.isListEmpty(categories.get(groupPosition).children)) {
            return 0;
        } else {
            return categories.get(groupPosition).children.size();
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids come from id, not parentId, so each top-level entry keeps its own id.
        return categories.get(groupPosition).id;
    }

    @Override
    public boolean hasStableIds() {
        // Stable ids rest on getGroupId and getChildId returning the server id that belongs to the
        // same category across refreshes.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CategoryVH compatVH;
        // A fresh view gets a new holder stored in its tag. A recycled view reuses the holder from
        // its tag, so group views must only ever carry a CategoryVH tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_category_left_fir_layout, parent, false);
            compatVH = new CategoryVH(convertView);
            convertView.setTag(compatVH);
        } else {
            compatVH = (CategoryVH) convertView.getTag();
        }
        compatVH.bind(categories.get(groupPosition));
        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CategorySecVH compatVH;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_category_left_sec_layout, parent, false);
            compatVH = new CategorySecVH(convertView);
            convertView.setTag(compatVH);
        } else {
            compatVH = (CategorySecVH) convertView.getTag();
        }
        // Indexes children directly; the list only asks for positions below getRealChildrenCount,
        // which is 0 for a group without children.
        compatVH.bind(categories.get(groupPosition).children.get(childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Moves the checked mark. It first clears the old group, and the old child when oldChild > -1,
     * then checks the new ones; -1 means no child. Example: (0, 2, 3, -1) unchecks group 0 and its
     * child 3, then checks group 2 only. Clearing before setting keeps an item checked when the
     * old and new positions are the same.
     */
    public void updateSelection(int oldGroup, int newGroup, int oldChild, int newChild) {
        if (categories != null) {
            categories.get(oldGroup).isChecked = false;
            if (oldChild > -1) {
                categories.get(oldGroup).children.get(oldChild).isChecked = false;
            }
            categories.get(newGroup).isChecked = true;
            if (newChild > -1) {
                categories.get(newGroup).children.get(newChild).isChecked = true;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the hot entry, whose id is CATEGORY_HOT_SALE_ID, at index 0. A non-null argument is
     * inserted only when index 0 is not already hot. A null argument removes a hot head if one is
     * there. With a null or empty list, a non-null argument is simply added at the front.
     */
    public void updateHotCategory(CategoryResp hotCategory) {
        if (!AppUtils.isListEmpty(categories)) {
            if (hotCategory != null) {
                if (categories.get(0).id != CategoryPresenter.CATEGORY_HOT_SALE_ID) {
                    categories.add(0, hotCategory);
                }
            } else {
                if (categories.get(0).id == CategoryPresenter.CATEGORY_HOT_SALE_ID) {
                    categories.remove(0);
                }
            }
        } else {
            if (hotCategory != null) {
                // A null list is replaced by a new one, which is no longer the list that was
                // handed to setCategories.
                if (categories == null) {
                    categories = new ArrayList<>();
                }
                categories.add(0, hotCategory);
            }
        }
    }

    static class CategoryVH {
        @BindView(R.id.view_category_left_fir_tv_name)
        TextView tvName;
        @BindView(R.id.view_category_left_fir_v_tag)
        View vTag;
        private View rootView;

        public CategoryVH(View parent) {
            ButterKnife.bind(this, parent);
            rootView = parent;
        }

        public void bind(CategoryResp category) {
            tvName.setText(category.name);
            tvName.setTextColor(Color.parseColor(category.isChecked ? "#e94746" : "#333333"));
            vTag.setVisibility(category.isChecked ? View.VISIBLE : View.GONE);
            // Only a checked group with a negative id, such as the hot entry's -99, gets the
            // #ffffff background; every other group row gets #f7f7f7.
            if (category.id < 0 && category.isChecked) {
                rootView.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                rootView.setBackgroundColor(Color.parseColor("#f7f7f7"));
            }
        }
    }

    static class CategorySecVH {
        @BindView(R.id.view_category_left_sec_tv_name)
        TextView tvName;
        @BindView(R.id.view_category_left_sec_v_line)
        View vLine;
        @BindView(R.id.view_category_left_sec_v_status)
        View vStatus;

        public CategorySecVH(View parent) {
            ButterKnife.bind(this, parent);
        }

        public void bind(CategoryResp category) {
            tvName.setText(category.name);
            tvName.setTextColor(Color.parseColor(category.isChecked ? "#e94746" : "#333333"));
            // vStatus is shown for unchecked children and hidden for the checked one, the inverse
            // of vTag in group rows.
            vStatus.setVisibility(category.isChecked ? View.GONE : View.VISIBLE);
        }
    }
}
