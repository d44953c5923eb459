/*
 * Wires the sort and brand row holder's name TextView and its selection ImageView to the row that
 * RecyclerView inflates, and nulls both on unbind. ButterKnife.bind in the holder's constructor
 * finds this class by its name. Both views are required, since the holder's bind writes the text
 * colour and the icon visibility on every row.
 */
package com.ixvoro.business_category.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_category.BusinessCategoryIds;

public class SearchFilterView$SearchFilterAdapter$NormalConditionVH_ViewBinding implements Unbinder {
  private SearchFilterView.SearchFilterAdapter.NormalConditionVH target;

  @UiThread
  public SearchFilterView$SearchFilterAdapter$NormalConditionVH_ViewBinding(SearchFilterView.SearchFilterAdapter.NormalConditionVH target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, BusinessCategoryIds.view_search_condition_tv_name, "field 'tvName'", TextView.class);
    // The icon must be an ImageView in the layout, or construction throws before any row is shown.
    target.ivSelection = Utils.findRequiredViewAsType(source, BusinessCategoryIds.view_search_condition_iv_selection, "field 'ivSelection'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFilterView.SearchFilterAdapter.NormalConditionVH target = this.target;
    // Calling unbind again after the target is cleared throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSelection = null;
  }
}
