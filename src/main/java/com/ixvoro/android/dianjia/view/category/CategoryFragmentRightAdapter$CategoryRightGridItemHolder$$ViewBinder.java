/*
 * Binds the title TextView of a third-level grid cell into CategoryRightGridItemHolder and nulls
 * it in unbind. The holder's constructor triggers bind through ButterKnife.bind. findRequiredView
 * fails if the grid item layout lacks this id.
 */
package com.ixvoro.android.dianjia.view.category;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CategoryFragmentRightAdapter$CategoryRightGridItemHolder$$ViewBinder<T extends CategoryFragmentRightAdapter.CategoryRightGridItemHolder> implements ButterKnife.ViewBinder<T> {

    public CategoryFragmentRightAdapter$CategoryRightGridItemHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.view_category_fragment_right_grid_item_title_text, "field \'viewCategoryFragmentRightGridItemTitleText\'");
        target.viewCategoryFragmentRightGridItemTitleText = (TextView)finder.castView(view, R.id.view_category_fragment_right_grid_item_title_text, "field \'viewCategoryFragmentRightGridItemTitleText\'");
    }

    @Override
    public void unbind(T target) {
        // Only one field is bound, so unbind has a single field to clear.
        target.viewCategoryFragmentRightGridItemTitleText = null;
    }
}
