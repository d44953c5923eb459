/*
 * Binds the category row's views for FilterAdapter.RecordCategoryViewHolder: bind looks up the
 * category label, the anchor image and the divider in the source view and stores them in the
 * holder's fields, and unbind sets those same three fields back to null.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class FilterAdapter$RecordCategoryViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.wallet.FilterAdapter.RecordCategoryViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description when the id is missing, so
        // item_record_category must define all three ids.
        view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
        target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
        view = finder.findRequiredView(source, R.id.iv_anchor, "field 'ivAnchor'");
        target.ivAnchor = finder.castView(view, R.id.iv_anchor, "field 'ivAnchor'");
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // The divider is kept as a plain View, so no cast is needed.
        target.divider = view;
    }

    @Override
    public void unbind(T target) {
        target.tvCategory = null;
        target.ivAnchor = null;
        target.divider = null;
    }
}
