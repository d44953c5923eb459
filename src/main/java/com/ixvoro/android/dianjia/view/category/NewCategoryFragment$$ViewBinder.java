/*
 * Connects the category fragment to its layout and routes clicks on seven views to the fragment's
 * single onClick handler. bind looks up each id with findRequiredView, which fails with the quoted
 * description if the view is absent. castView then converts the view to the field's declared type,
 * and a DebouncingOnClickListener is attached wherever a click is handled. unbind clears every
 * field that bind assigned. bind must run before the fragment reads any bound field, and unbind
 * runs once the fragment's view is torn down.
 */
package com.ixvoro.android.dianjia.view.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.view.category.widget.FilterWidget;
import com.ixvoro.android.dianjia.widget.AnimatedExpandableListView;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;

/**
 * The type bound lets this binder serve NewCategoryFragment and any subclass; the fields are
 * assigned directly, so in the fragment they must not be private.
 */
public class NewCategoryFragment$$ViewBinder<T extends NewCategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // vMessage is declared as a plain View, so the found view is assigned without a castView step.
    view = finder.findRequiredView(source, R.id.v_message, "field 'vMessage'");
    target.vMessage = view;
    view = finder.findRequiredView(source, R.id.exp_category_list, "field 'expCategoryList'");
    target.expCategoryList = finder.castView(view, R.id.exp_category_list, "field 'expCategoryList'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onClick'");
    target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so fast double taps on the sort tab do not toggle its panel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onClick'");
    target.tvBrand = finder.castView(view, R.id.tv_brand, "field 'tvBrand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_products, "field 'rvProducts'");
    target.rvProducts = finder.castView(view, R.id.rv_products, "field 'rvProducts'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.pull_to_refresh, "field 'pullToRefresh'");
    view = finder.findRequiredView(source, R.id.ll_category_sort, "field 'llCategorySort'");
    target.llCategorySort = finder.castView(view, R.id.ll_category_sort, "field 'llCategorySort'");
    view = finder.findRequiredView(source, R.id.ll_brand_sort, "field 'llBrandSort'");
    target.llBrandSort = finder.castView(view, R.id.ll_brand_sort, "field 'llBrandSort'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
    target.llFilter = finder.castView(view, R.id.ll_filter, "field 'llFilter'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.listview_sort, "field 'sortListView'");
    target.sortListView = finder.castView(view, R.id.listview_sort, "field 'sortListView'");
    view = finder.findRequiredView(source, R.id.listview_brand, "field 'brandListView'");
    target.brandListView = finder.castView(view, R.id.listview_brand, "field 'brandListView'");
    view = finder.findRequiredView(source, R.id.filter_widget, "field 'filterWidget'");
    target.filterWidget = finder.castView(view, R.id.filter_widget, "field 'filterWidget'");
    view = finder.findRequiredView(source, R.id.empty_ll, "field 'emptyLl'");
    target.emptyLl = finder.castView(view, R.id.empty_ll, "field 'emptyLl'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.reload_tv, "field 'reloadTv' and method 'onClick'");
    target.reloadTv = finder.castView(view, R.id.reload_tv, "field 'reloadTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The search hint text view is bound only as a field; taps on the search area are caught
    // through ll_input further down instead.
    view = finder.findRequiredView(source, R.id.tv_search_hint, "field 'mTvSearchHint'");
    target.mTvSearchHint = finder.castView(view, R.id.tv_search_hint, "field 'mTvSearchHint'");
    view = finder.findRequiredView(source, R.id.mLLRightParent, "field 'mLLRightParent'");
    target.mLLRightParent = finder.castView(view, R.id.mLLRightParent, "field 'mLLRightParent'");
    view = finder.findRequiredView(source, R.id.mHotRecyclerview, "field 'mHotRecyclerview'");
    target.mHotRecyclerview = finder.castView(view, R.id.mHotRecyclerview, "field 'mHotRecyclerview'");
    view = finder.findRequiredView(source, R.id.mHotRefreshLayout, "field 'mHotRefreshLayout'");
    target.mHotRefreshLayout = finder.castView(view, R.id.mHotRefreshLayout, "field 'mHotRefreshLayout'");
    // The back, input and message-icon views get a listener but no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_input, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_msg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.vMessage = null;
    target.expCategoryList = null;
    target.tvCategory = null;
    target.tvBrand = null;
    target.tvFilter = null;
    target.rvProducts = null;
    target.pullToRefresh = null;
    target.llCategorySort = null;
    target.llBrandSort = null;
    target.llFilter = null;
    target.llEmpty = null;
    target.sortListView = null;
    target.brandListView = null;
    target.filterWidget = null;
    target.emptyLl = null;
    target.rootView = null;
    target.reloadTv = null;
    target.mTvSearchHint = null;
    target.mLLRightParent = null;
    target.mHotRecyclerview = null;
    target.mHotRefreshLayout = null;
  }
}
