/*
 * Looks up the view_category_title and view_category_more text views under the source and stores
 * them in a FirstGridAdapter.CategoryViewHolder as titleName and searchMore; unbind nulls both.
 */
package com.ixvoro.android.dianjia.view.first;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class FirstGridAdapter$CategoryViewHolder$$ViewBinder<T extends FirstGridAdapter.CategoryViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView checks that the found view really is a TextView and reports the field name if
        // it is not, rather than failing later at first use.
        target.titleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_category_title, "field 'titleName'"), R.id.view_category_title, "field 'titleName'");
        target.searchMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_category_more, "field 'searchMore'"), R.id.view_category_more, "field 'searchMore'");
    }

    @Override
    public void unbind(T target) {
        target.titleName = null;
        target.searchMore = null;
    }
}
