/*
 * Looks up the BannerView of a hot-sale banner row, stores it in the holder's vBanner field, and
 * sets that field back to null on unbind. The constructor fails if the view is missing or of
 * another class. Unbinding twice throws IllegalStateException, because the first call already
 * cleared the holder reference.
 */
package com.ixvoro.business_category;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ixvoro.reslibrary.widget.banner.BannerView;

public class CategoryRightAdapter$HotSaleBannerVH_ViewBinding implements Unbinder {
  private CategoryRightAdapter.HotSaleBannerVH holder;

  @UiThread
  public CategoryRightAdapter$HotSaleBannerVH_ViewBinding(CategoryRightAdapter.HotSaleBannerVH holder,
      View sourceView) {
    this.holder = holder;
    this.holder.vBanner = butterknife.internal.Utils.findRequiredViewAsType(sourceView, BusinessCategoryIds.view_category_right_hot_banner, "field 'vBanner'", BannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryRightAdapter.HotSaleBannerVH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.vBanner = null;
  }
}
