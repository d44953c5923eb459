/*
 * Binds the five views of a courier row onto SelectCourierViewHolder: name, phone number, the
 * clickable parent layout, the selection mark and the separator line. unbind clears all five so
 * the holder drops its view references.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class SelectCourierAdapter$SelectCourierViewHolder$$ViewBinder<T extends SelectCourierAdapter.SelectCourierViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'");
    target.mTvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'mTvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'mLlParent'");
    target.mLlParent = finder.castView(view, R.id.ll_parent, "field 'mLlParent'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    // mViewLine is declared as a plain View, so the found view is stored without a cast. The
    // adapter toggles its visibility to hide the separator before a new group.
    target.mViewLine = view;
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvPhoneNumber = null;
    target.mLlParent = null;
    target.mIvSelected = null;
    target.mViewLine = null;
  }
}
