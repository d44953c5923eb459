/*
 * Looks up the title TextView of a hot-sale section header row, stores it in the holder's tvName,
 * and sets it back to null on unbind. A missing view fails the constructor. A second unbind throws
 * IllegalStateException, because the first call nulls the holder reference.
 */
package com.ixvoro.business_category;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class CategoryRightAdapter$HotSaleModuleTitleVH_ViewBinding implements Unbinder {
  private CategoryRightAdapter.HotSaleModuleTitleVH holder;

  @UiThread
  public CategoryRightAdapter$HotSaleModuleTitleVH_ViewBinding(
      CategoryRightAdapter.HotSaleModuleTitleVH holder, View sourceView) {
    this.holder = holder;
    this.holder.tvName = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_hot_title_tv_title, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryRightAdapter.HotSaleModuleTitleVH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvName = null;
  }
}
