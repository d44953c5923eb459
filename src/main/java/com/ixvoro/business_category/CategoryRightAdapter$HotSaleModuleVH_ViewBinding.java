/*
 * Looks up the picture and name views of a hot-sale tile row, stores them in the holder's ivPic
 * and tvName, and sets both back to null on unbind. The holder reference is cleared before the
 * fields, so a repeated unbind throws instead of touching the holder again.
 */
package com.ixvoro.business_category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class CategoryRightAdapter$HotSaleModuleVH_ViewBinding implements Unbinder {
  private CategoryRightAdapter.HotSaleModuleVH holder;

  @UiThread
  public CategoryRightAdapter$HotSaleModuleVH_ViewBinding(
      CategoryRightAdapter.HotSaleModuleVH holder, View sourceView) {
    this.holder = holder;
    // Each lookup fails with IllegalStateException naming the quoted field if its ID is absent
    // from the tile layout.
    this.holder.ivPic = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_hot_module_iv_pic, "field 'ivPic'", ImageView.class);
    this.holder.tvName = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_hot_module_tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryRightAdapter.HotSaleModuleVH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivPic = null;
    holder.tvName = null;
  }
}
