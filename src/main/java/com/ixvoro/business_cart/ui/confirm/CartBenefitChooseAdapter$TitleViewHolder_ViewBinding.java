/*
 * Fills the title row holder's four views from an inflated activity title cell and clears them
 * again in unbind, using the same lookup-then-release steps as the coupon row binding. A missing
 * or wrongly typed view makes construction throw IllegalStateException, and a second unbind throws
 * because the target is already null.
 */
package com.ixvoro.business_cart.ui.confirm;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartBenefitChooseAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private CartBenefitChooseAdapter.TitleViewHolder target;

  @UiThread
  public CartBenefitChooseAdapter$TitleViewHolder_ViewBinding(
      CartBenefitChooseAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.tvActiveName = Utils.findRequiredViewAsType(source, ResourceIds.view_benefit_active_title_item_tv_active, "field 'tvActiveName'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, ResourceIds.view_benefit_active_title_item_tv_limit, "field 'tvLimit'", TextView.class);
    // Both the limited and unlimited layouts are bound because the holder makes one visible and
    // the other gone on each bind.
    target.mLimitLayout = Utils.findRequiredViewAsType(source, ResourceIds.view_benefit_active_title_item_limit_layout, "field 'mLimitLayout'", LinearLayout.class);
    target.mUnlimitLayout = Utils.findRequiredViewAsType(source, ResourceIds.view_benefit_active_title_item_unlimit_layout, "field 'mUnlimitLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartBenefitChooseAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActiveName = null;
    target.tvLimit = null;
    target.mLimitLayout = null;
    target.mUnlimitLayout = null;
  }
}
