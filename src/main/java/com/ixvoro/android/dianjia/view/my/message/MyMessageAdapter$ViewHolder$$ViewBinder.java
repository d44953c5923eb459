/*
 * Binds the views of one message-category row onto a MyMessageAdapter.ViewHolder. Each required
 * view is looked up in the source row by id, cast to the holder field's type and stored, and a
 * click on the row container is passed on to enterItem. unbind clears the five view fields so the
 * holder no longer refers to the row.
 */
package com.ixvoro.android.dianjia.view.my.message;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyMessageAdapter$ViewHolder$$ViewBinder<T extends MyMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_new_count, "field 'tvNewCount'");
        target.tvNewCount = finder.castView(view, R.id.tv_new_count, "field 'tvNewCount'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_last_msg, "field 'tvLastMsg'");
        target.tvLastMsg = finder.castView(view, R.id.tv_last_msg, "field 'tvLastMsg'");
        view = finder.findRequiredView(source, R.id.tv_msg_time, "field 'tvMsgTime'");
        target.tvMsgTime = finder.castView(view, R.id.tv_msg_time, "field 'tvMsgTime'");
        // The row container is used only for its click listener and is not kept in a field, so
        // unbind has nothing to clear for it. The debouncing listener drops repeat clicks that
        // arrive in quick succession.
        view = finder.findRequiredView(source, R.id.rl_item, "method 'enterItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.enterItem();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvNewCount = null;
        target.tvTitle = null;
        target.tvLastMsg = null;
        target.tvMsgTime = null;
    }
}
