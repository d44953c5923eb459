/*
 * Wires the right category row holder's name TextView and its line TextView to the row that
 * RecyclerView inflates, and nulls both on unbind. ButterKnife.bind in the holder's constructor
 * finds this class by its name. The holder's bind method then sets the selected state on both
 * views, so both lookups must succeed.
 */
package com.ixvoro.business_category.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_category.BusinessCategoryIds;

public class SearchFilterView$SearchFilterAdapter$CategoryRightConditionVH_ViewBinding implements Unbinder {
  private SearchFilterView.SearchFilterAdapter.CategoryRightConditionVH target;

  @UiThread
  public SearchFilterView$SearchFilterAdapter$CategoryRightConditionVH_ViewBinding(SearchFilterView.SearchFilterAdapter.CategoryRightConditionVH target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, BusinessCategoryIds.view_search_condition_category_right_tv_name, "field 'tvName'", TextView.class);
    // The line view is looked up as a TextView as well, so the layout must declare that id with a
    // TextView-compatible view. Otherwise construction throws.
    target.vLine = Utils.findRequiredViewAsType(source, BusinessCategoryIds.view_search_condition_category_right_tv_line, "field 'vLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFilterView.SearchFilterAdapter.CategoryRightConditionVH target = this.target;
    // Once cleared, a second unbind call throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.vLine = null;
  }
}
