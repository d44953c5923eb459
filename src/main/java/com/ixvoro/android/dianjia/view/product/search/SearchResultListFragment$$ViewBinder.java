/*
 * Looks up each of the fifteen view IDs the search-result fragment uses in the given source, casts
 * each view to its field's type and stores it on the fragment. unbind clears the same fields
 * again. bind runs after the layout is inflated and unbind when the view is torn down, so between
 * the two calls every listed field holds a live view.
 */
package com.ixvoro.android.dianjia.view.product.search;

import com.ixvoro.android.dianjia.R;
import android.view.View;

import butterknife.ButterKnife;

/**
 * The type parameter lets one binder fill the fragment or any subclass of it, because it only
 * touches fields declared on the fragment.
 */
public class SearchResultListFragment$$ViewBinder<T extends com.ixvoro.android.dianjia.view.product.search.SearchResultListFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the ID is absent from the source
    // layout, so a renamed or removed view shows up at bind time rather than as a null later.
    // castView then fits the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_category, "field 'sortCategoryTV'");
    target.sortCategoryTV = finder.castView(view, R.id.tv_category, "field 'sortCategoryTV'");
    view = finder.findRequiredView(source, R.id.rl_category, "field 'categoryLayout'");
    target.categoryLayout = finder.castView(view, R.id.rl_category, "field 'categoryLayout'");
    view = finder.findRequiredView(source, R.id.tv_sort_rules, "field 'sortRulesTV'");
    target.sortRulesTV = finder.castView(view, R.id.tv_sort_rules, "field 'sortRulesTV'");
    view = finder.findRequiredView(source, R.id.rl_sort_rules, "field 'sortRulesLayout'");
    target.sortRulesLayout = finder.castView(view, R.id.rl_sort_rules, "field 'sortRulesLayout'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'sortBandTV'");
    target.sortBandTV = finder.castView(view, R.id.tv_brand, "field 'sortBandTV'");
    view = finder.findRequiredView(source, R.id.rl_brand, "field 'sortBrandLayout'");
    target.sortBrandLayout = finder.castView(view, R.id.rl_brand, "field 'sortBrandLayout'");
    view = finder.findRequiredView(source, R.id.sort_result_layout, "field 'sortResLayout'");
    target.sortResLayout = finder.castView(view, R.id.sort_result_layout, "field 'sortResLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_cart_num, "field 'cartNumTV'");
    target.cartNumTV = finder.castView(view, R.id.tv_cart_num, "field 'cartNumTV'");
    view = finder.findRequiredView(source, R.id.ll_sort_frame_layout, "field 'sortFrameLayout'");
    target.sortFrameLayout = finder.castView(view, R.id.ll_sort_frame_layout, "field 'sortFrameLayout'");
    view = finder.findRequiredView(source, R.id.rl_cart, "field 'cartLayout'");
    target.cartLayout = finder.castView(view, R.id.rl_cart, "field 'cartLayout'");
    view = finder.findRequiredView(source, R.id.ll_no_match_goods, "field 'noProductsLayout'");
    target.noProductsLayout = finder.castView(view, R.id.ll_no_match_goods, "field 'noProductsLayout'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.srl_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_select_filter, "field 'rlFilterLayout'");
    target.rlFilterLayout = finder.castView(view, R.id.rl_select_filter, "field 'rlFilterLayout'");
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'");
    target.tvFilter = finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
  }

  @Override 
  public void unbind(T target) {
    // Dropping every view reference lets the destroyed view hierarchy be collected while the
    // fragment object itself lives on. Each field stays null until bind runs again.
    target.sortCategoryTV = null;
    target.categoryLayout = null;
    target.sortRulesTV = null;
    target.sortRulesLayout = null;
    target.sortBandTV = null;
    target.sortBrandLayout = null;
    target.sortResLayout = null;
    target.recyclerView = null;
    target.cartNumTV = null;
    target.sortFrameLayout = null;
    target.cartLayout = null;
    target.noProductsLayout = null;
    target.refreshLayout = null;
    target.rlFilterLayout = null;
    target.tvFilter = null;
  }
}
