/*
 * Binds a benefit notice row. The four text views and the bottom divider are looked up by id and
 * stored in the ViewHolder's fields, and the R.id.view element gets a debounced click listener
 * that calls the holder's onClick. unbind clears the five view fields.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class BenefitMessageAdapter$ViewHolder$$ViewBinder<T extends BenefitMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
    // The divider is kept as a plain View, so it is stored without a cast.
    target.vBottomDivider = finder.findRequiredView(source, R.id.v_bottom_divider, "field 'vBottomDivider'");
    view = finder.findRequiredView(source, R.id.view, "method 'onClick'");
    // A debouncing listener suppresses rapid repeat taps on the row.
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
  }
}
