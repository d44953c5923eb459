/*
 * ButterKnife view binding for CategoryFragment. The constructor looks up each required view by id
 * in the inflated layout, checks its type and stores it in the fragment's package-private field.
 * unbind nulls every field again and releases the fragment, which is why several fragment methods
 * check their views for null.
 */
package com.ixvoro.business_category;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_category.widget.SearchFilterView;
import com.ixvoro.android.dianjia.widget.AnimatedExpandableListView;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

/**
 * Holds the fragment only until unbind. Each lookup is a required one, so a layout missing any of
 * these ids fails with an exception at bind time.
 */
public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.llScan = Utils.findRequiredViewAsType(source, R.id.fragment_category_ll_scan, "field 'llScan'", LinearLayout.class);
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.fragment_category_tv_search_hint, "field 'tvSearchHint'", TextView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.fragment_category_search_layout, "field 'searchLayout'", LinearLayout.class);
    target.flMessage = Utils.findRequiredViewAsType(source, R.id.fragment_category_fl_message, "field 'flMessage'", FrameLayout.class);
    target.leftLv = Utils.findRequiredViewAsType(source, R.id.fragment_category_left_lv, "field 'leftLv'", AnimatedExpandableListView.class);
    target.sf = Utils.findRequiredViewAsType(source, R.id.fragment_category_right_sf, "field 'sf'", SwipeToRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rv'", RecyclerView.class);
    target.sfv = Utils.findRequiredViewAsType(source, R.id.fragment_category_search_filter, "field 'sfv'", SearchFilterView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.fragment_category_right_ll_empty, "field 'llEmpty'", LinearLayout.class);
    // vMsgPoint is declared as a plain View, so it needs no type check.
    target.vMsgPoint = Utils.findRequiredView(source, R.id.fragment_category_v_message, "field 'vMsgPoint'");
    target.llNetError = Utils.findRequiredViewAsType(source, R.id.fragment_category_ll_net_error, "field 'llNetError'", LinearLayout.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.fragment_category_tv_reload, "field 'tvReload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the fragment is no longer referenced, even before the fields
    // below are reset.
    this.target = null;

    target.llScan = null;
    target.tvSearchHint = null;
    target.searchLayout = null;
    target.flMessage = null;
    target.leftLv = null;
    target.sf = null;
    target.rv = null;
    target.sfv = null;
    target.llEmpty = null;
    target.vMsgPoint = null;
    target.llNetError = null;
    target.tvReload = null;
  }
}
