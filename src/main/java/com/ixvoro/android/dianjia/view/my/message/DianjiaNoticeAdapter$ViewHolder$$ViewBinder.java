/*
 * Binds one notice row's views into the adapter's ViewHolder. It looks up the time, title,
 * notice-time and content text views and the bottom divider by id in the row view, then stores
 * them in the holder. Unbind clears all five references.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class DianjiaNoticeAdapter$ViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.message.DianjiaNoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
    // The divider is stored as found, without castView, because the holder field is a plain View.
    target.vBottomDivider = view;
  }

  @Override
  public void unbind(T target) {
    target.tvTime = null;
    target.tvTitle = null;
    target.tvNoticeTime = null;
    target.tvContent = null;
    target.vBottomDivider = null;
  }
}
