/*
 * Binds YlxApplyingActivity's only view, the toolbar, onto its field and nulls it in unbind; no
 * listeners are attached here.
 */
package com.ixvoro.android.dianjia.view.life.ylx;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class YlxApplyingActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.life.ylx.YlxApplyingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without this id makes bind fail rather than leave toolbar null.
    view = finder.findRequiredView(source, R.id.ylx_applying_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.ylx_applying_toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
  }
}
