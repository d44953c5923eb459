/*
 * Connects a PromoptViewHolder to its row layout. bind finds the title and content views by id in
 * the source view, casts them to the holder's field types and stores them. unbind clears both
 * fields so the holder no longer holds the views.
 */
package com.ixvoro.android.dianjia.view.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class MyOrderDetailAdapter$PromoptViewHolder$$ViewBinder<T extends MyOrderDetailAdapter.PromoptViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_my_order_detail_promot_list_item_title, "field 'title'");
        target.title = finder.castView(view, R.id.view_my_order_detail_promot_list_item_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.view_my_order_detail_promot_list_item_content, "field 'content'");
        target.content = finder.castView(view, R.id.view_my_order_detail_promot_list_item_content, "field 'content'");
    }

    @Override public void unbind(T target) {
        target.title = null;
        target.content = null;
    }
}
