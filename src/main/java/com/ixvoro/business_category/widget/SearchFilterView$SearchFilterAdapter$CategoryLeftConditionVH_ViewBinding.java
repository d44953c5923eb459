/*
 * Wires the left category row holder's name TextView to the row view that RecyclerView inflates,
 * and releases that reference on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by its name and runs the constructor, so this class's name must stay as it is.
 */
package com.ixvoro.business_category.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_category.BusinessCategoryIds;

public class SearchFilterView$SearchFilterAdapter$CategoryLeftConditionVH_ViewBinding implements Unbinder {
  private SearchFilterView.SearchFilterAdapter.CategoryLeftConditionVH target;

  @UiThread
  public SearchFilterView$SearchFilterAdapter$CategoryLeftConditionVH_ViewBinding(SearchFilterView.SearchFilterAdapter.CategoryLeftConditionVH target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing from the row or the view is not a TextView. The
    // quoted field name appears in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, BusinessCategoryIds.view_search_condition_category_tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFilterView.SearchFilterAdapter.CategoryLeftConditionVH target = this.target;
    // Unbinding twice throws, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
