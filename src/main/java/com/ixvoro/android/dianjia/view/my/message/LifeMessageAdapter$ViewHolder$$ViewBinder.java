/*
 * Wires one life-message row to its ViewHolder. bind finds the two time labels, the title, the
 * content and the bottom divider by id and assigns them, then puts a click listener on the row's
 * root that calls the holder's onClick. unbind clears the five view fields and leaves the listener
 * on the view.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class LifeMessageAdapter$ViewHolder$$ViewBinder<T extends LifeMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // The root view is looked up only to attach the click handler and is not stored in any field.
    view = finder.findRequiredView(source, R.id.ll_root_view, "method 'onClick'");
    // The debouncing listener ignores clicks that arrive right after a handled one, so a fast
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvTitle = null;
    target.tvNoticeTime = null;
    target.tvContent = null;
    target.vBottomDivider = null;
  }
}
