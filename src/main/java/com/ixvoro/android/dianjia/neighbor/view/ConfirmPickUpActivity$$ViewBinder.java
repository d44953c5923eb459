/*
 * Copies the eight views that ConfirmPickUpActivity declares with @Bind into its fields, and
 * clears them again later. bind looks up each id in the source with findRequiredView, which throws
 * when the layout lacks that id. castView then assigns the view to the field's declared type, and
 * the quoted field name is only used in the error message. unbind nulls the same eight fields so
 * the activity stops holding the views.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import com.ixvoro.android.dianjia.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ConfirmPickUpActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.neighbor.view.ConfirmPickUpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the activity's layout is set, since every lookup is required. btn_continue goes
   * into a TextView field, so that view must be a TextView or a subclass of it.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_pickup_code, "field 'mTvPickupCode'");
    target.mTvPickupCode = finder.castView(view, R.id.tv_pickup_code, "field 'mTvPickupCode'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.btn_continue, "field 'mBtnContinue'");
    target.mBtnContinue = finder.castView(view, R.id.btn_continue, "field 'mBtnContinue'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk'");
    target.mBtnOk = finder.castView(view, R.id.btn_ok, "field 'mBtnOk'");
  }

  /**
   * Clears exactly the fields that bind set, so a field added to one method needs the matching
   * line in the other.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTvPickupCode = null;
    target.mTvPhone = null;
    target.mTvTime = null;
    target.mTvCode = null;
    target.mTvType = null;
    target.mBtnContinue = null;
    target.mBtnOk = null;
  }
}
