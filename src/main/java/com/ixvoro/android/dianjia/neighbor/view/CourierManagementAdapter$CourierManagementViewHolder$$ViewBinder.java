/*
 * Connects the courier row's views to the fields of CourierManagementViewHolder and clears them
 * again. bind looks up each view by id under the given source, casts it to the field's type and
 * stores it. unbind nulls the same seven fields so the holder no longer refers to the row's views.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class CourierManagementAdapter$CourierManagementViewHolder$$ViewBinder<T extends CourierManagementAdapter.CourierManagementViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: ButterKnife's findRequiredView raises an error naming the field
    // when the layout lacks the id, so every id here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'");
    target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'mLlParent'");
    target.mLlParent = finder.castView(view, R.id.ll_parent, "field 'mLlParent'");
    // mViewLine is declared as a plain View, so it is assigned with no cast.
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvEdit = null;
    target.mTvDelete = null;
    target.mLlParent = null;
    target.mViewLine = null;
  }
}
