/*
 * Binds the fields of a MainActivity (or a subclass) to views in its inflated layout, and clears
 * them again. bind looks up each of the fifteen view ids with findRequiredView, then castView
 * converts the result to the field's declared type. The quoted field text goes with each call so
 * that a failed lookup or cast can name the field. unbind sets the same fifteen fields back to
 * null. MainActivity.onCreate calls ButterKnife.bind(this), which runs this binder before initView
 * reads any of these fields.
 */
package com.ixvoro.android.dianjia.view.main;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

/**
 * The fields are assigned directly on target, so each bound field in MainActivity must be visible
 * to this class in the same package and cannot be private. The T bound lets the binder accept
 * subclasses of MainActivity.
 */
public class MainActivity$$ViewBinder<T extends com.ixvoro.android.dianjia.view.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each found view is cast and stored in its
    // field before the next lookup overwrites it.
    View view;
    // A required lookup does not quietly leave the field null. If the id is missing from the
    // layout, ButterKnife reports an error that names the field, so every id here must exist in
    // activity_main.
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    // castView checks the view against the field's declared type, such as FrameLayout or
    // ImageView. Changing a field's type in MainActivity without changing the layout makes this
    // step fail.
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
    view = finder.findRequiredView(source, R.id.activity_main_first_fragment_tab_image, "field 'activityMainFirstFragmentTabImage'");
    target.activityMainFirstFragmentTabImage = finder.castView(view, R.id.activity_main_first_fragment_tab_image, "field 'activityMainFirstFragmentTabImage'");
    view = finder.findRequiredView(source, R.id.activity_main_first_fragment_teb_text, "field 'activityMainFirstFragmentTebText'");
    target.activityMainFirstFragmentTebText = finder.castView(view, R.id.activity_main_first_fragment_teb_text, "field 'activityMainFirstFragmentTebText'");
    view = finder.findRequiredView(source, R.id.activity_main_first_fragment_tab, "field 'activityMainFirstFragmentTab'");
    target.activityMainFirstFragmentTab = finder.castView(view, R.id.activity_main_first_fragment_tab, "field 'activityMainFirstFragmentTab'");
    view = finder.findRequiredView(source, R.id.activity_main_category_fragment_tab_image, "field 'activityMainCategoryFragmentTabImage'");
    target.activityMainCategoryFragmentTabImage = finder.castView(view, R.id.activity_main_category_fragment_tab_image, "field 'activityMainCategoryFragmentTabImage'");
    view = finder.findRequiredView(source, R.id.activity_main_category_fragment_tab_text, "field 'activityMainCategoryFragmentTabText'");
    target.activityMainCategoryFragmentTabText = finder.castView(view, R.id.activity_main_category_fragment_tab_text, "field 'activityMainCategoryFragmentTabText'");
    view = finder.findRequiredView(source, R.id.activity_main_category_fragment_tab, "field 'activityMainCategoryFragmentTab'");
    target.activityMainCategoryFragmentTab = finder.castView(view, R.id.activity_main_category_fragment_tab, "field 'activityMainCategoryFragmentTab'");
    view = finder.findRequiredView(source, R.id.activity_main_cart_fragment_tab_image, "field 'activityMainCartFragmentTabImage'");
    target.activityMainCartFragmentTabImage = finder.castView(view, R.id.activity_main_cart_fragment_tab_image, "field 'activityMainCartFragmentTabImage'");
    view = finder.findRequiredView(source, R.id.cart_tab_tv, "field 'cartTabTV'");
    target.cartTabTV = finder.castView(view, R.id.cart_tab_tv, "field 'cartTabTV'");
    view = finder.findRequiredView(source, R.id.activity_main_cart_fragment_tab, "field 'activityMainCartFragmentTab'");
    target.activityMainCartFragmentTab = finder.castView(view, R.id.activity_main_cart_fragment_tab, "field 'activityMainCartFragmentTab'");
    view = finder.findRequiredView(source, R.id.activity_main_my_fragment_tab_image, "field 'activityMainMyFragmentTabImage'");
    target.activityMainMyFragmentTabImage = finder.castView(view, R.id.activity_main_my_fragment_tab_image, "field 'activityMainMyFragmentTabImage'");
    view = finder.findRequiredView(source, R.id.activity_main_my_fragment_tab_text, "field 'activityMainMyFragmentTabText'");
    target.activityMainMyFragmentTabText = finder.castView(view, R.id.activity_main_my_fragment_tab_text, "field 'activityMainMyFragmentTabText'");
    view = finder.findRequiredView(source, R.id.activity_main_my_fragment_tab, "field 'activityMainMyFragmentTab'");
    target.activityMainMyFragmentTab = finder.castView(view, R.id.activity_main_my_fragment_tab, "field 'activityMainMyFragmentTab'");
    view = finder.findRequiredView(source, R.id.activity_life_fragment_tab, "field 'activityLifeFragmentTab'");
    target.activityLifeFragmentTab = finder.castView(view, R.id.activity_life_fragment_tab, "field 'activityLifeFragmentTab'");
    view = finder.findRequiredView(source, R.id.cart_num_tv, "field 'cartNumTV'");
    target.cartNumTV = finder.castView(view, R.id.cart_num_tv, "field 'cartNumTV'");
  }

  @Override
  public void unbind(T target) {
    // This list must match the fields assigned in bind. A field left out here keeps its view
    // reachable after unbind.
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
