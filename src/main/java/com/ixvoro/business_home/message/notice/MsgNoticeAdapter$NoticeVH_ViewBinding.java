/*
 * Binds the four TextViews of MsgNoticeAdapter.NoticeVH from one inflated row and clears them on
 * unbind. Each view is found by resource id and checked against TextView, with the quoted field
 * name in the error when it is missing. unbind nulls target before the fields, so calling it twice
 * throws.
 */
package com.ixvoro.business_home.message.notice;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MsgNoticeAdapter$NoticeVH_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private MsgNoticeAdapter.NoticeVH target;

  @UiThread
  public MsgNoticeAdapter$NoticeVH_ViewBinding(MsgNoticeAdapter.NoticeVH target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, ResourceIds.view_message_notice_tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, ResourceIds.view_message_notice_tv_title, "field 'tvTitle'", TextView.class);
    // tvNoticeTime is separate from tvTime; NoticeVH.bindData fills both from the same createTime.
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, ResourceIds.view_message_notice_tv_notice_time, "field 'tvNoticeTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, ResourceIds.view_message_notice_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgNoticeAdapter.NoticeVH target = this.target;
    // The first unbind cleared target, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.tvNoticeTime = null;
    target.tvContent = null;
  }
}
