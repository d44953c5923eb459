/*
 * Renders the right pane's flat list of categories in a RecyclerView. getItemViewType maps a
 * model's level to a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder dispatches by holder class. Second-level entries become full-width rows with
 * divider lines, and third-level entries become grid cells. Tapping either kind opens
 * TextSearchActivity with a cloned copy of the category serialized as JSON. Second-level taps
 * prefix "全部" to the copy's name.
 */
package com.ixvoro.android.dianjia.view.category;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.CategoryModel;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.product.search.TextSearchActivity;

import java.util.List;

public class CategoryFragmentRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * The view-type values equal the category levels, so levels 2 and 3 map to themselves.
     */
    private final int TYPE_LEVEL_TWO = 2;
    private final int TYPE_LEVEL_THREE = 3;

    /**
     * Holds the caller's list by reference; the fragment passes its tempList and later refills
     * that same list.
     */
    private List<CategoryModel> list = null;

    /**
     * notifyDataSetChanged redraws every row, because the whole list may have been replaced or
     * refilled.
     */
    public void setObjectList(List<CategoryModel> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Level 2 gets the row layout and level 3 the grid-cell layout. The layouts are inflated with
     * attachToRoot false, as RecyclerView requires.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if(viewType == TYPE_LEVEL_TWO){
            viewHolder = new CategoryRightItemHolder(mLayoutInflater.inflate(R.layout.view_category_fragment_right_item, parent, false));
        } else if(viewType == TYPE_LEVEL_THREE){
            viewHolder = new CategoryRightGridItemHolder(mLayoutInflater.inflate(R.layout.view_category_fragment_right_grid_item, parent, false));
        }

        return viewHolder;
    }

    /**
     * Dispatches on the holder's class, which onCreateViewHolder chose from the view type. The row
     * holder also receives the position so it can hide the top divider on the first row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CategoryRightGridItemHolder){
            ((CategoryRightGridItemHolder)holder).setInfo(list.get(position));
        }else if(holder instanceof CategoryRightItemHolder){
            ((CategoryRightItemHolder)holder).setInfo(list.get(position),position);
        }
    }

    /**
     * A null list, before setObjectList is first called, counts as zero items.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 多布局RecyclerView使用
     */
    @Override
    public int getItemViewType(int position) {
        // Must agree with the fragment's span lookup: level 2 fills the row and level 3 takes one
        // of three cells. Any other level returns 0.
        if(list != null){
            CategoryModel model = list.get(position);
            if (model.level== 2) {
                return TYPE_LEVEL_TWO;
            } else if(model.level== 3){
                return TYPE_LEVEL_THREE;
            }
        }

        return 0;
    }

    /**
     * Creates the inflater once from the context and reuses it for every new holder.
     */
    public CategoryFragmentRightAdapter(Context context){
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Grid
     */
    static class CategoryRightGridItemHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.view_category_fragment_right_grid_item_title_text)
        TextView viewCategoryFragmentRightGridItemTitleText;
        /**
         * Last model bound to this cell; the click listener reads it when tapped, so it always
         * uses the current binding.
         */
        private CategoryModel model;

        CategoryRightGridItemHolder(View itemView) {
            super(itemView);
            // The listener is attached before binding, but it reads model only when clicked.
            itemView.setOnClickListener(onThreeLevelClickListener);
            ButterKnife.bind(this, itemView);
        }

        private View.OnClickListener onThreeLevelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到搜索页
                Bundle bundle = new Bundle();
                CategoryModel tempCategoryModel = null;
                try{
                    // The click uses a clone of the model. If cloning throws, the error is printed
                    // and nothing is opened.
                    tempCategoryModel = (CategoryModel) model.clone();
                }catch (CloneNotSupportedException error){
                    error.printStackTrace();
                }
                if(tempCategoryModel != null){
                    // TextSearchActivity receives the category as JSON under CategoryJson, with
                    // the category page's source tag under sourcePage.
                    bundle.putString("CategoryJson", JsonUtil.toJson(tempCategoryModel));
                    bundle.putString("sourcePage",EnumBuriedPoint.CATEGORY_PAGE.source);
                    ActivityManager.getInstance().junmpTo(TextSearchActivity.class,false,bundle);
                }
            }
        };

        /**
         * Text is set only when the new model is non-null and its id differs from the id already
         * held. Rebinding id 7 to a cell that already shows id 7 leaves it unchanged.
         */
        public void setInfo(CategoryModel model){

            if(model != null && !(this.model != null && this.model.id == model.id)){
                this.model = model;
                viewCategoryFragmentRightGridItemTitleText.setText(this.model.name);
            }
        }
    }

    /**
     * List
     */
    static class CategoryRightItemHolder extends RecyclerView.ViewHolder{
        /**
         * Dividers above and below the row's title; setInfo shows the top divider on every row
         * except the first.
         */
        @Bind(R.id.view_category_fragment_right_item_text)
        TextView viewCategoryFragmentRightItemText;
        @Bind(R.id.view_category_fragment_right_item_top_line)
        View topView;
        @Bind(R.id.view_category_fragment_right_item_bottom_line)
        View bottomView;

        private CategoryModel model;

        CategoryRightItemHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(onTwoLevelClickListener);
            ButterKnife.bind(this, itemView);
        }

        private View.OnClickListener onTwoLevelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到搜索页
                Bundle bundle = new Bundle();
                CategoryModel tempCategoryModel = null;
                try{
                    // The clone is renamed below, so the model in the adapter's list keeps its
                    // original name.
                    tempCategoryModel = (CategoryModel) model.clone();
                }catch (CloneNotSupportedException error){
                    error.printStackTrace();
                }
                if(tempCategoryModel != null){
                    // A name X becomes "全部X". A name that already starts with that prefix is left
                    // as is, so it never doubles.
                    if(!tempCategoryModel.name.startsWith("全部")){
                        tempCategoryModel.name = "全部"+tempCategoryModel.name;
                    }
                    bundle.putString("CategoryJson", JsonUtil.toJson(tempCategoryModel));
                    bundle.putString("sourcePage",EnumBuriedPoint.CATEGORY_PAGE.source);
                    ActivityManager.getInstance().junmpTo(TextSearchActivity.class,false,bundle);
                }
            }
        };

        /**
         * Divider visibility is updated on every bind, even when the id matches, because the same
         * model can move to another position. Only position 0 hides the top line. The text is
         * refreshed only when the id changes.
         */
        public void setInfo(CategoryModel model, int arrayPosition){
            if(model != null){
                if(arrayPosition != 0){
                    topView.setVisibility(View.VISIBLE);
                }else{
                    topView.setVisibility(View.GONE);
                }
            }
            if(model != null && !(this.model != null && this.model.id == model.id)){
                this.model = model;
                viewCategoryFragmentRightItemText.setText(this.model.name);
            }
        }

    }
}
