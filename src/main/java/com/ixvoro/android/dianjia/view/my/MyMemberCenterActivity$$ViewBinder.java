/*
 * Connects the fields of MyMemberCenterActivity to the views with matching ids in the given
 * source. A click on the apply text view goes to the activity's onClick through a listener that
 * filters out rapid repeated clicks. bind must run before the activity uses these fields. unbind
 * sets the same six fields back to null.
 */
package com.ixvoro.android.dianjia.view.my;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyMemberCenterActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.my.MyMemberCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted text names the field
    // in that error, so every view bound here must exist.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_member_level, "field 'ivMemberLevel'");
    target.ivMemberLevel = finder.castView(view, R.id.iv_member_level, "field 'ivMemberLevel'");
    view = finder.findRequiredView(source, R.id.iv_member_introduce, "field 'ivMemberIntroduce'");
    target.ivMemberIntroduce = finder.castView(view, R.id.iv_member_introduce, "field 'ivMemberIntroduce'");
    view = finder.findRequiredView(source, R.id.remark_layout, "field 'remarkLayout'");
    target.remarkLayout = finder.castView(view, R.id.remark_layout, "field 'remarkLayout'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    // The one tv_apply view fills the tvApply field and is also given the click listener below.
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the previous
    // click's reset has run, so a fast double tap calls onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Clears exactly the fields that bind assigned, so the activity stops holding its views.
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
