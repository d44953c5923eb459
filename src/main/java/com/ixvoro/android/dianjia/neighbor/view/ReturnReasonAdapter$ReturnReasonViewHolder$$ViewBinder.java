/*
 * Binds a reason row's check box, name text and parent row into a ReturnReasonViewHolder by
 * resource id, failing at bind if any is missing, and nulls them on unbind. It runs from the
 * holder's constructor, before that constructor attaches the row's click listener to mLlParent.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import com.ixvoro.android.dianjia.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ReturnReasonAdapter$ReturnReasonViewHolder$$ViewBinder<T extends ReturnReasonAdapter.ReturnReasonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'");
    target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'mLlParent'");
    target.mLlParent = finder.castView(view, R.id.ll_parent, "field 'mLlParent'");
  }

  /**
   * Only the three view fields are cleared; the holder's model reference is left as is.
   */
  @Override public void unbind(T target) {
    target.mCheckbox = null;
    target.mTvName = null;
    target.mLlParent = null;
  }
}
