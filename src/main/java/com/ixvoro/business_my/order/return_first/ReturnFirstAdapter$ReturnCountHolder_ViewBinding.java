/*
 * Binds the six views of a ReturnFirstAdapter.ReturnCountHolder row into its fields and clears
 * them in unbind. The holder registers click listeners on mRlSub, mIvAdd and mTvSelectCount right
 * after binding, so those lookups must succeed first. Any missing or mistyped view throws an
 * exception naming the field.
 */
package com.ixvoro.business_my.order.return_first;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ReturnFirstAdapter$ReturnCountHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private ReturnFirstAdapter.ReturnCountHolder target;

  @UiThread
  public ReturnFirstAdapter$ReturnCountHolder_ViewBinding(
      ReturnFirstAdapter.ReturnCountHolder target, View source) {
    this.target = target;

    target.mTvBestCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_count_item_tv_best_count, "field 'mTvBestCount'", TextView.class);
    // Both the subtract icon and its container are bound; the holder listens on the container and
    // on the add icon itself.
    target.mIvSub = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_count_item_iv_sub, "field 'mIvSub'", ImageView.class);
    target.mRlSub = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_count_item_rl_sub, "field 'mRlSub'", RelativeLayout.class);
    target.mTvSelectCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_count_item_tv_select_count, "field 'mTvSelectCount'", TextView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_count_item_iv_add, "field 'mIvAdd'", ImageView.class);
    target.mRlAdd = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_count_item_rl_add, "field 'mRlAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnFirstAdapter.ReturnCountHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBestCount = null;
    target.mIvSub = null;
    target.mRlSub = null;
    target.mTvSelectCount = null;
    target.mIvAdd = null;
    target.mRlAdd = null;
  }
}
