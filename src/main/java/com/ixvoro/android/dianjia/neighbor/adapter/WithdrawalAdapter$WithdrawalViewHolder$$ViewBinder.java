/*
 * Wires the twelve views of one withdrawal row into the matching fields of a WithdrawalViewHolder
 * and clears them again. bind looks up each view by its resource id in the source and casts it to
 * the field's type before assigning it. unbind nulls the same fields.
 */
package com.ixvoro.android.dianjia.neighbor.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class WithdrawalAdapter$WithdrawalViewHolder$$ViewBinder<T extends WithdrawalAdapter.WithdrawalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of calls first finds the view and then casts
    // it. The quoted field name goes into the error that ButterKnife raises when a required view
    // is missing or has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_right_type, "field 'mTvRightType'");
    target.mTvRightType = finder.castView(view, R.id.tv_right_type, "field 'mTvRightType'");
    view = finder.findRequiredView(source, R.id.tv_order_code, "field 'mTvOrderCode'");
    target.mTvOrderCode = finder.castView(view, R.id.tv_order_code, "field 'mTvOrderCode'");
    view = finder.findRequiredView(source, R.id.tv_delivery_code, "field 'mTvDeliveryCode'");
    target.mTvDeliveryCode = finder.castView(view, R.id.tv_delivery_code, "field 'mTvDeliveryCode'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_input_time, "field 'mTvInputTime'");
    target.mTvInputTime = finder.castView(view, R.id.tv_input_time, "field 'mTvInputTime'");
    view = finder.findRequiredView(source, R.id.tv_return_time, "field 'mTvReturnTime'");
    target.mTvReturnTime = finder.castView(view, R.id.tv_return_time, "field 'mTvReturnTime'");
    // The id ll_root, not an id named for the return time, fills llReturnParent. Hiding that field
    // in the adapter therefore hides whichever view in the row layout carries ll_root.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llReturnParent'");
    target.llReturnParent = finder.castView(view, R.id.ll_root, "field 'llReturnParent'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'mTvError'");
    target.mTvError = finder.castView(view, R.id.tv_error, "field 'mTvError'");
    view = finder.findRequiredView(source, R.id.ll_return_reason, "field 'mLLReturnReasonParent'");
    target.mLLReturnReasonParent = finder.castView(view, R.id.ll_return_reason, "field 'mLLReturnReasonParent'");
    view = finder.findRequiredView(source, R.id.tv_return_reason, "field 'mTvReturnReasonContent'");
    target.mTvReturnReasonContent = finder.castView(view, R.id.tv_return_reason, "field 'mTvReturnReasonContent'");
  }

  @Override
  public void unbind(T target) {
    target.mTvCompanyName = null;
    target.mTvRightType = null;
    target.mTvOrderCode = null;
    target.mTvDeliveryCode = null;
    target.mTvPhone = null;
    target.mTvName = null;
    target.mTvInputTime = null;
    target.mTvReturnTime = null;
    target.llReturnParent = null;
    target.mTvError = null;
    target.mLLReturnReasonParent = null;
    target.mTvReturnReasonContent = null;
  }
}
