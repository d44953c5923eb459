/*
 * Looks up five required views in the given source by resource id, casts each to the type of the
 * matching DeliveryManageActivity field and stores it there. The unbind method later sets the same
 * five fields back to null.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.widget.NoScrollViewPager;

public class DeliveryManageActivity$$ViewBinder<T extends DeliveryManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks one of these ids, binding stops at that lookup, and the quoted field
    // name identifies which view is missing.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.ll_screen, "field 'mLlScreen'");
    target.mLlScreen = finder.castView(view, R.id.ll_screen, "field 'mLlScreen'");
    view = finder.findRequiredView(source, R.id.tv_screen, "field 'mTvScreen'");
    target.mTvScreen = finder.castView(view, R.id.tv_screen, "field 'mTvScreen'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    // After this, every bound view field on the activity is null, so the activity must not touch
    // its views once unbound.
    target.tabLayout = null;
    target.pager = null;
    target.mLlScreen = null;
    target.mTvScreen = null;
    target.mToolbar = null;
  }
}
