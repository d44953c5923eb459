/*
 * Looks up the four views that NavigationActivity's @Bind fields name and stores each one into
 * that field of the given target; unbind later clears them. bind has to run after the activity's
 * layout is set, because every lookup uses findRequiredView against that source.
 */
package com.ixvoro.android.dianjia.view.navigation;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

public class NavigationActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.navigation.NavigationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view by id and then casts it to the declared type of the field it
    // is stored in; the quoted field description identifies which binding failed if the id is
    // absent.
    view = finder.findRequiredView(source, R.id.activity_navigation_view_pager, "field 'activityNavigationViewPager'");
    target.activityNavigationViewPager = finder.castView(view, R.id.activity_navigation_view_pager, "field 'activityNavigationViewPager'");
    view = finder.findRequiredView(source, R.id.activity_navigation_circle_layout, "field 'activityNavigationCircleLayout'");
    target.activityNavigationCircleLayout = finder.castView(view, R.id.activity_navigation_circle_layout, "field 'activityNavigationCircleLayout'");
    view = finder.findRequiredView(source, R.id.activity_navigation_register_text, "field 'activityNavigationRegisterText'");
    target.activityNavigationRegisterText = finder.castView(view, R.id.activity_navigation_register_text, "field 'activityNavigationRegisterText'");
    view = finder.findRequiredView(source, R.id.activity_navigation_login_text, "field 'activityNavigationLoginText'");
    target.activityNavigationLoginText = finder.castView(view, R.id.activity_navigation_login_text, "field 'activityNavigationLoginText'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the target's references to the views, so the activity no longer
    // holds them after unbinding.
    target.activityNavigationViewPager = null;
    target.activityNavigationCircleLayout = null;
    target.activityNavigationRegisterText = null;
    target.activityNavigationLoginText = null;
  }
}
