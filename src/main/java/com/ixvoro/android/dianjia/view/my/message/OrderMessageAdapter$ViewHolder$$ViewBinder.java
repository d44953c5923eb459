/*
 * Binds one order notice row onto an OrderMessageAdapter.ViewHolder. Text views and the rl layout
 * are looked up by id and cast to their field types, while the divider and line are stored as
 * plain views. A click on the view with id order_message_adapter_on_click is passed to the
 * holder's onClick through a debouncing listener, and that view is not kept in a field. unbind
 * clears the seven stored views.
 */
package com.ixvoro.android.dianjia.view.my.message;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderMessageAdapter$ViewHolder$$ViewBinder<T extends OrderMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_notice_time, "field 'tvNoticeTime'");
        target.tvNoticeTime = finder.castView(view, R.id.tv_notice_time, "field 'tvNoticeTime'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.v_bottom_divider, "field 'vBottomDivider'");
        target.vBottomDivider = view;
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.rl = finder.castView(view, R.id.rl, "field 'rl'");
        // The click view is found by its own id, apart from the rl field, and the holder's onClick
        // decides whether the click does anything.
        view = finder.findRequiredView(source, R.id.order_message_adapter_on_click, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTime = null;
        target.tvTitle = null;
        target.tvNoticeTime = null;
        target.tvContent = null;
        target.vBottomDivider = null;
        target.line = null;
        target.rl = null;
    }
}
