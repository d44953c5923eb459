/*
 * Binds the eight annotated view fields of TextSearchResultActivity: the constructor looks up each
 * id in the given root view, checks its type and stores it on the target, and unbind sets every
 * field back to null. The binder holds the target only between these two calls.
 */
package com.ixvoro.business_category.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_category.R;
import com.ixvoro.business_category.widget.SearchFilterView;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

public class TextSearchResultActivity_ViewBinding implements Unbinder {
  private TextSearchResultActivity target;

  @UiThread
  public TextSearchResultActivity_ViewBinding(TextSearchResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has another type, and the message names
    // the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_search_result_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.activity_search_result_tv_keyword, "field 'tvKeyword'", TextView.class);
    target.sfv = Utils.findRequiredViewAsType(source, R.id.activity_search_result_sfv, "field 'sfv'", SearchFilterView.class);
    target.sf = Utils.findRequiredViewAsType(source, R.id.activity_search_result_sf, "field 'sf'", SwipeToRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rv'", RecyclerView.class);
    target.tvCartAmount = Utils.findRequiredViewAsType(source, R.id.activity_search_result_cart_tv_amount, "field 'tvCartAmount'", TextView.class);
    target.clCart = Utils.findRequiredViewAsType(source, R.id.activity_search_result_cart_cl, "field 'clCart'", ConstraintLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.activity_search_result_ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextSearchResultActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvKeyword = null;
    target.sfv = null;
    target.sf = null;
    target.rv = null;
    target.tvCartAmount = null;
    target.clCart = null;
    target.llEmpty = null;
  }
}
