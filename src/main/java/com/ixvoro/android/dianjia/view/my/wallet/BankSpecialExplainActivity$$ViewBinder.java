/*
 * Binds the guide image and toolbar from the bank explanation layout to the activity's fields.
 * bind fails through the finder if either view is missing, and unbind clears both fields.
 */
package com.ixvoro.android.dianjia.view.my.wallet;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class BankSpecialExplainActivity$$ViewBinder<T extends BankSpecialExplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mIvGuide, "field 'mIvGuide'");
    target.mIvGuide = finder.castView(view, R.id.mIvGuide, "field 'mIvGuide'");
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    // Only the two bound fields exist, so clearing them fully releases the activity's references
    // to the views.
    target.mIvGuide = null;
    target.mToolbar = null;
  }
}
