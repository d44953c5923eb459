/*
 * Binds a second-level row's title TextView and its top and bottom divider views into
 * CategoryRightItemHolder, and nulls all three in unbind. The dividers are plain View fields, so
 * they are assigned without a castView step. The holder's constructor triggers bind through
 * ButterKnife.bind, and a missing id in the row layout makes findRequiredView fail.
 */
package com.ixvoro.android.dianjia.view.category;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CategoryFragmentRightAdapter$CategoryRightItemHolder$$ViewBinder<T extends CategoryFragmentRightAdapter.CategoryRightItemHolder> implements ButterKnife.ViewBinder<T> {

    public CategoryFragmentRightAdapter$CategoryRightItemHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view1 = (View)finder.findRequiredView(source, R.id.view_category_fragment_right_item_text, "field \'viewCategoryFragmentRightItemText\'");
        target.viewCategoryFragmentRightItemText = (TextView)finder.castView(view1, R.id.view_category_fragment_right_item_text, "field \'viewCategoryFragmentRightItemText\'");
        View view2 = (View)finder.findRequiredView(source, R.id.view_category_fragment_right_item_top_line, "field \'topView\'");
        target.topView = view2;
        View view3 = (View)finder.findRequiredView(source, R.id.view_category_fragment_right_item_bottom_line, "field \'bottomView\'");
        target.bottomView = view3;
    }

    @Override
    public void unbind(T target) {
        target.viewCategoryFragmentRightItemText = null;
        // setInfo toggles topView's visibility, so it depends on this field being bound.
        target.topView = null;
        target.bottomView = null;
    }
}
