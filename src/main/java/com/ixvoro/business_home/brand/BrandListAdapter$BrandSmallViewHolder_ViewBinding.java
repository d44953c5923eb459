/*
 * Looks up the banner image, name text, bottom view and row container of a brand list row and
 * assigns them to the view holder. Those references are cleared again on unbind.
 */
package com.ixvoro.business_home.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.drawable2.ResourceIds;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BrandListAdapter$BrandSmallViewHolder_ViewBinding implements Unbinder {
  private BrandListAdapter.BrandSmallViewHolder target;

  @UiThread
  public BrandListAdapter$BrandSmallViewHolder_ViewBinding(BrandListAdapter.BrandSmallViewHolder target,
      View source) {
    this.target = target;

    target.ivBrand = Utils.findRequiredViewAsType(source, ResourceIds.brand_list_item_iv_brand, "field 'ivBrand'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, ResourceIds.brand_list_item_tv_name, "field 'tvName'", TextView.class);
    // vBottom is declared as a plain View, so it is found without a type check.
    target.vBottom = Utils.findRequiredView(source, ResourceIds.brand_list_item_v_bottom, "field 'vBottom'");
    target.mLlBrand = Utils.findRequiredViewAsType(source, ResourceIds.brand_list_item_ll_brand, "field 'mLlBrand'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandListAdapter.BrandSmallViewHolder target = this.target;
    // A repeated unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the row's views. The holder must not use them after this.
    target.ivBrand = null;
    target.tvName = null;
    target.vBottom = null;
    target.mLlBrand = null;
  }
}
