/*
 * Wires the filter toggle holder's name TextView to the row that RecyclerView inflates, and clears
 * it on unbind. ButterKnife.bind in the holder's constructor reaches this class by its name. The
 * holder hides this same TextView for unnamed padding cells.
 */
package com.ixvoro.business_category.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_category.BusinessCategoryIds;

public class SearchFilterView$SearchFilterAdapter$FilterConditionVH_ViewBinding implements Unbinder {
  private SearchFilterView.SearchFilterAdapter.FilterConditionVH target;

  @UiThread
  public SearchFilterView$SearchFilterAdapter$FilterConditionVH_ViewBinding(SearchFilterView.SearchFilterAdapter.FilterConditionVH target,
      View source) {
    this.target = target;

    // The lookup throws if the id is absent or is not a TextView. The quoted field name is used in
    // that error.
    target.tvName = Utils.findRequiredViewAsType(source, BusinessCategoryIds.view_search_condition_filter_tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFilterView.SearchFilterAdapter.FilterConditionVH target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
