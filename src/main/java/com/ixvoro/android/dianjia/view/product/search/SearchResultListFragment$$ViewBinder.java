package com.ixvoro.android.dianjia.view.product.search;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the fifteen annotated fields after inflation, and unbind clears them again.
 */
public class SearchResultListFragment$$ViewBinder<T extends com.ixvoro.android.dianjia.view.product.search.SearchResultListFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is absent, so the layout must contain every id. Each id
    // appears twice per field and must match that field's @Bind. The quoted name only labels the
    // error.
    view = finder.findRequiredView(source, 2131232802, "field 'sortCategoryTV'");
    target.sortCategoryTV = finder.castView(view, 2131232802, "field 'sortCategoryTV'");
    view = finder.findRequiredView(source, 2131232801, "field 'categoryLayout'");
    target.categoryLayout = finder.castView(view, 2131232801, "field 'categoryLayout'");
    view = finder.findRequiredView(source, 2131232805, "field 'sortRulesTV'");
    target.sortRulesTV = finder.castView(view, 2131232805, "field 'sortRulesTV'");
    view = finder.findRequiredView(source, 2131232804, "field 'sortRulesLayout'");
    target.sortRulesLayout = finder.castView(view, 2131232804, "field 'sortRulesLayout'");
    view = finder.findRequiredView(source, 2131232800, "field 'sortBandTV'");
    target.sortBandTV = finder.castView(view, 2131232800, "field 'sortBandTV'");
    view = finder.findRequiredView(source, 2131232799, "field 'sortBrandLayout'");
    target.sortBrandLayout = finder.castView(view, 2131232799, "field 'sortBrandLayout'");
    view = finder.findRequiredView(source, 2131232798, "field 'sortResLayout'");
    target.sortResLayout = finder.castView(view, 2131232798, "field 'sortResLayout'");
    view = finder.findRequiredView(source, 2131232797, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131232797, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131232792, "field 'cartNumTV'");
    target.cartNumTV = finder.castView(view, 2131232792, "field 'cartNumTV'");
    view = finder.findRequiredView(source, 2131232803, "field 'sortFrameLayout'");
    target.sortFrameLayout = finder.castView(view, 2131232803, "field 'sortFrameLayout'");
    view = finder.findRequiredView(source, 2131232791, "field 'cartLayout'");
    target.cartLayout = finder.castView(view, 2131232791, "field 'cartLayout'");
    view = finder.findRequiredView(source, 2131232795, "field 'noProductsLayout'");
    target.noProductsLayout = finder.castView(view, 2131232795, "field 'noProductsLayout'");
    view = finder.findRequiredView(source, 2131232796, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, 2131232796, "field 'refreshLayout'");
    view = finder.findRequiredView(source, 2131232793, "field 'rlFilterLayout'");
    target.rlFilterLayout = finder.castView(view, 2131232793, "field 'rlFilterLayout'");
    view = finder.findRequiredView(source, 2131232794, "field 'tvFilter'");
    target.tvFilter = finder.castView(view, 2131232794, "field 'tvFilter'");
  }

  @Override 
  public void unbind(T target) {
    // Every bound field becomes null here, so code that reaches views after onDestroyView finds
    // null.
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
