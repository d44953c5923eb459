/*
 * Connects each view field of a CompleteViewHolder to its view in the entry row layout, and
 * releases them again. bind looks up seven views by resource id inside source through the Finder
 * and casts each one to the field's type. unbind sets the same seven fields to null. bind must run
 * before any field is read, and the holder's constructor does this through ButterKnife.bind.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class LingLiAdapter$CompleteViewHolder$$ViewBinder<T extends LingLiAdapter.CompleteViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name goes
    // into that error message. castView likewise fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_incomplete_pic, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_incomplete_pic, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_incomplete_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_incomplete_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_incomplete_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_incomplete_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_incomplete_time, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_incomplete_time, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_incomplete_continue_entry, "field 'mTvContinueEntry'");
    target.mTvContinueEntry = finder.castView(view, R.id.tv_incomplete_continue_entry, "field 'mTvContinueEntry'");
    view = finder.findRequiredView(source, R.id.tv_incomplete_contact, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_incomplete_contact, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.ll_incomplete_parent, "field 'mLlParent'");
    target.mLlParent = finder.castView(view, R.id.ll_incomplete_parent, "field 'mLlParent'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvNumber = null;
    target.mTvDate = null;
    target.mTvContinueEntry = null;
    target.mTvPhone = null;
    target.mLlParent = null;
  }
}
