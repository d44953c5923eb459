package com.ixvoro.android.dianjia.view.life.express;

import com.ixvoro.android.dianjia.R;
import android.view.View;

public class ExRefuseReasonActivity$ReasonViewHolder$$ViewBinder<T extends com.ixvoro.android.dianjia.view.life.express.ExRefuseReasonActivity.ReasonViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The source is the single inflated row passed to ButterKnife.bind, so ids resolve inside that
   * row only.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.iv_anc, "field 'ivAnc'");
    target.ivAnc = finder.castView(view, R.id.iv_anc, "field 'ivAnc'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // vDivider is declared as a plain View, so no cast is needed.
    target.vDivider = view;
    // The row container is wired for clicks without a field. A tap selects this row's reason
    // through the holder's onClick.
    view = finder.findRequiredView(source, R.id.rl_reason, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
        android.view.View v
      ) {
          target.onClick();
        }
      });
  }
  @Override public void unbind(T target) {
    target.tvReason = null;
    target.ivAnc = null;
    target.vDivider = null;
  }
}
