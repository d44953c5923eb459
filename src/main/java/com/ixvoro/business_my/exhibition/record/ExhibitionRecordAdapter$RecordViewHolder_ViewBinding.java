/*
 * Binds one reward record row's eight fields to views found by id in the row's root view, and
 * clears them on unbind.
 */
package com.ixvoro.business_my.exhibition.record;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ExhibitionRecordAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private ExhibitionRecordAdapter.RecordViewHolder target;

  @UiThread
  public ExhibitionRecordAdapter$RecordViewHolder_ViewBinding(
      ExhibitionRecordAdapter.RecordViewHolder target, View source) {
    this.target = target;

    // vHight, vLines and vDivider are looked up as plain View because the holder only toggles
    // their visibility. The other fields are checked against their declared types.
    target.vHight = Utils.findRequiredView(source, BusinessMyViewIds.reward_record_item_hight, "field 'vHight'");
    target.tvName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.reward_record_item_tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.reward_record_item_tv_price, "field 'tvPrice'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, BusinessMyViewIds.reward_record_item_tv_detail, "field 'tvDetail'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, BusinessMyViewIds.reward_record_item_tv_time, "field 'tvTime'", TextView.class);
    // A row layout that lacks any of these ids fails at bind time, with the field named in the
    // message.
    target.llParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.reward_record_item_ll_parent, "field 'llParent'", LinearLayout.class);
    target.vLines = Utils.findRequiredView(source, BusinessMyViewIds.reward_record_item_view_lines, "field 'vLines'");
    target.vDivider = Utils.findRequiredView(source, BusinessMyViewIds.reward_record_item_v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionRecordAdapter.RecordViewHolder target = this.target;
    // Unbinding the same row twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are reset, so the holder stops referring to the row's views.
    target.vHight = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvDetail = null;
    target.tvTime = null;
    target.llParent = null;
    target.vLines = null;
    target.vDivider = null;
  }
}
