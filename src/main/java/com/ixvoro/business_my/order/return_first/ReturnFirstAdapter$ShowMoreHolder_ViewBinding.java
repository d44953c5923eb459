/*
 * Binds the text, container and icon of a ReturnFirstAdapter.ShowMoreHolder row and clears them in
 * unbind. The holder attaches its click listener to mLlParent right after binding, so that lookup
 * must succeed. A missing or mistyped view throws with the field name.
 */
package com.ixvoro.business_my.order.return_first;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class ReturnFirstAdapter$ShowMoreHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private ReturnFirstAdapter.ShowMoreHolder target;

  @UiThread
  public ReturnFirstAdapter$ShowMoreHolder_ViewBinding(
      ReturnFirstAdapter.ShowMoreHolder target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_show_more_item_tv_content, "field 'mTvContent'", TextView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_show_more_item_ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.mIvImag = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_my_order_return_show_more_item_iv_imag, "field 'mIvImag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnFirstAdapter.ShowMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mLlParent = null;
    target.mIvImag = null;
  }
}
