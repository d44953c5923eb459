/*
 * Finds the toolbar and the two clickable rows in the source by id, casts each to its
 * InformationManagementActivity field type and assigns it. The unbind method clears the same three
 * fields to null.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;

public class InformationManagementActivity$$ViewBinder<T extends InformationManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.ll_courier_info, "field 'mLlCourierInfo'");
    target.mLlCourierInfo = finder.castView(view, R.id.ll_courier_info, "field 'mLlCourierInfo'");
    view = finder.findRequiredView(source, R.id.ll_shop_info, "field 'mLlShopInfo'");
    target.mLlShopInfo = finder.castView(view, R.id.ll_shop_info, "field 'mLlShopInfo'");
  }

  @Override
  public void unbind(T target) {
    // After unbinding, all three view fields are null, so click handlers or init code must not use
    // them afterwards.
    target.mToolbar = null;
    target.mLlCourierInfo = null;
    target.mLlShopInfo = null;
  }
}
