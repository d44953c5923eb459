/*
 * Fills the eight view fields of BeanRecordViewHolder from an item view, looking each one up by
 * its layout id, and clears all of them in unbind.
 */
package com.ixvoro.android.dianjia.view.my.bean;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class BeanRecordsAdapter$BeanRecordViewHolder$$ViewBinder<T extends BeanRecordsAdapter.BeanRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id stops binding with the quoted field description, so
    // each id here must exist in the item layout.
    view = finder.findRequiredView(source, R.id.tv_bean_record_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_bean_record_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_bean_record_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_bean_record_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_bean_record_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_bean_record_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_bean_record_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_bean_record_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_bean_record_points, "field 'tvPoints'");
    target.tvPoints = finder.castView(view, R.id.tv_bean_record_points, "field 'tvPoints'");
    // The three fields declared as plain View are assigned without a cast. The TextView fields go
    // through castView, which casts to the field's type and reports the description if the found
    // view has another type.
    view = finder.findRequiredView(source, R.id.v_first_header, "field 'vHeader'");
    target.vHeader = view;
    view = finder.findRequiredView(source, R.id.v_bean_record_bar, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.v_last_item_bottom, "field 'vBottom'");
    target.vBottom = view;
  }

  @Override public void unbind(T target) {
    target.tvType = null;
    target.tvStatus = null;
    target.tvCode = null;
    target.tvTime = null;
    target.tvPoints = null;
    target.vHeader = null;
    target.vDivider = null;
    target.vBottom = null;
  }
}
