/*
 * Wires the views of ModifyReturnReasonActivity into its fields and click handler, and clears
 * those fields again. bind looks up each view by id in the given source, casts it into the
 * matching target field, and attaches debounced click listeners that forward to target.onClick;
 * unbind nulls the six fields that bind filled.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;

public class ModifyReturnReasonActivity$$ViewBinder<T extends ModifyReturnReasonActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted description when an id is absent, so every id here
   * must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_adjustion, "field 'mTvAdjustion'");
    target.mTvAdjustion = finder.castView(view, R.id.tv_adjustion, "field 'mTvAdjustion'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
    target.mTvReason = finder.castView(view, R.id.tv_reason, "field 'mTvReason'");
    view = finder.findRequiredView(source, R.id.et_reason_detail, "field 'mEtReasonDetail'");
    target.mEtReasonDetail = finder.castView(view, R.id.et_reason_detail, "field 'mEtReasonDetail'");
    view = finder.findRequiredView(source, R.id.rv_pictures, "field 'mRvPictures'");
    target.mRvPictures = finder.castView(view, R.id.rv_pictures, "field 'mRvPictures'");
    // tv_submit is both a field and a click source, so the one lookup serves the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_back gets a listener but no field, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mTvAdjustion = null;
    target.mTvReason = null;
    target.mEtReasonDetail = null;
    target.mRvPictures = null;
    target.mTvSubmit = null;
  }
}
