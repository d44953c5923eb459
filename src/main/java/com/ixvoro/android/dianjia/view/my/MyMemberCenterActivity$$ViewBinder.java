package com.ixvoro.android.dianjia.view.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds MyMemberCenterActivity's view fields by id and routes taps on tvApply to its onClick.
 */
public class MyMemberCenterActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.MyMemberCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, so every id here must exist in the bound layout.
    view = finder.findRequiredView(source, 2131231636, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131231636, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131231634, "field 'ivMemberLevel'");
    target.ivMemberLevel = finder.castView(view, 2131231634, "field 'ivMemberLevel'");
    view = finder.findRequiredView(source, 2131231633, "field 'ivMemberIntroduce'");
    target.ivMemberIntroduce = finder.castView(view, 2131231633, "field 'ivMemberIntroduce'");
    view = finder.findRequiredView(source, 2131231635, "field 'remarkLayout'");
    target.remarkLayout = finder.castView(view, 2131231635, "field 'remarkLayout'");
    view = finder.findRequiredView(source, 2131231638, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, 2131231638, "field 'tvRemark'");
    view = finder.findRequiredView(source, 2131231637, "field 'tvApply' and method 'onClick'");
    target.tvApply = finder.castView(view, 2131231637, "field 'tvApply'");
    // The debouncing listener collapses rapid repeated taps, so a double tap does not open two
    // confirm dialogs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared. The click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ivMemberLevel = null;
    target.ivMemberIntroduce = null;
    target.remarkLayout = null;
    target.tvRemark = null;
    target.tvApply = null;
  }
}
