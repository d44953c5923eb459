package com.ixvoro.android.dianjia.view.main;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds MainActivity's views by resource id and assigns the fields directly, so they must not be
 * private. Every view is required. If the layout lacks an id, or a view does not match its field's
 * type, binding fails with the quoted field description. The layout must therefore contain every
 * id listed here.
 */
public class MainActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232973, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, 2131232973, "field 'fragmentContainer'");
    view = finder.findRequiredView(source, 2131231418, "field 'activityMainFirstFragmentTabImage'");
    target.activityMainFirstFragmentTabImage = finder.castView(view, 2131231418, "field 'activityMainFirstFragmentTabImage'");
    view = finder.findRequiredView(source, 2131231419, "field 'activityMainFirstFragmentTebText'");
    target.activityMainFirstFragmentTebText = finder.castView(view, 2131231419, "field 'activityMainFirstFragmentTebText'");
    view = finder.findRequiredView(source, 2131231417, "field 'activityMainFirstFragmentTab'");
    target.activityMainFirstFragmentTab = finder.castView(view, 2131231417, "field 'activityMainFirstFragmentTab'");
    view = finder.findRequiredView(source, 2131231415, "field 'activityMainCategoryFragmentTabImage'");
    target.activityMainCategoryFragmentTabImage = finder.castView(view, 2131231415, "field 'activityMainCategoryFragmentTabImage'");
    view = finder.findRequiredView(source, 2131231416, "field 'activityMainCategoryFragmentTabText'");
    target.activityMainCategoryFragmentTabText = finder.castView(view, 2131231416, "field 'activityMainCategoryFragmentTabText'");
    view = finder.findRequiredView(source, 2131231414, "field 'activityMainCategoryFragmentTab'");
    target.activityMainCategoryFragmentTab = finder.castView(view, 2131231414, "field 'activityMainCategoryFragmentTab'");
    view = finder.findRequiredView(source, 2131231412, "field 'activityMainCartFragmentTabImage'");
    target.activityMainCartFragmentTabImage = finder.castView(view, 2131231412, "field 'activityMainCartFragmentTabImage'");
    view = finder.findRequiredView(source, 2131231413, "field 'cartTabTV'");
    target.cartTabTV = finder.castView(view, 2131231413, "field 'cartTabTV'");
    view = finder.findRequiredView(source, 2131231411, "field 'activityMainCartFragmentTab'");
    target.activityMainCartFragmentTab = finder.castView(view, 2131231411, "field 'activityMainCartFragmentTab'");
    view = finder.findRequiredView(source, 2131231425, "field 'activityMainMyFragmentTabImage'");
    target.activityMainMyFragmentTabImage = finder.castView(view, 2131231425, "field 'activityMainMyFragmentTabImage'");
    view = finder.findRequiredView(source, 2131231426, "field 'activityMainMyFragmentTabText'");
    target.activityMainMyFragmentTabText = finder.castView(view, 2131231426, "field 'activityMainMyFragmentTabText'");
    view = finder.findRequiredView(source, 2131231424, "field 'activityMainMyFragmentTab'");
    target.activityMainMyFragmentTab = finder.castView(view, 2131231424, "field 'activityMainMyFragmentTab'");
    view = finder.findRequiredView(source, 2131231420, "field 'activityLifeFragmentTab'");
    target.activityLifeFragmentTab = finder.castView(view, 2131231420, "field 'activityLifeFragmentTab'");
    view = finder.findRequiredView(source, 2131233934, "field 'cartNumTV'");
    target.cartNumTV = finder.castView(view, 2131233934, "field 'cartNumTV'");
  }

  /**
   * Clears every field that bind sets, so the activity no longer holds its views. A field added to
   * or removed from bind must change here as well.
   */
  @Override
  public void unbind(T target) {
    target.fragmentContainer = null;
    target.activityMainFirstFragmentTabImage = null;
    target.activityMainFirstFragmentTebText = null;
    target.activityMainFirstFragmentTab = null;
    target.activityMainCategoryFragmentTabImage = null;
    target.activityMainCategoryFragmentTabText = null;
    target.activityMainCategoryFragmentTab = null;
    target.activityMainCartFragmentTabImage = null;
    target.cartTabTV = null;
    target.activityMainCartFragmentTab = null;
    target.activityMainMyFragmentTabImage = null;
    target.activityMainMyFragmentTabText = null;
    target.activityMainMyFragmentTab = null;
    target.activityLifeFragmentTab = null;
    target.cartNumTV = null;
  }
}
