/*
 * Butter Knife binder for PickUpCodeActivity. bind fetches the toolbar and the PasswordView by id
 * and casts them into the activity's fields, failing with the quoted field name if one is missing.
 * unbind sets both fields back to null.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.widget.PasswordView;

public class PickUpCodeActivity$$ViewBinder<T extends PickUpCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.passwordview, "field 'mPasswordview'");
    target.mPasswordview = (PasswordView) finder.castView(view, R.id.passwordview, "field 'mPasswordview'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mPasswordview = null;
  }
}
