/*
 * Connects the activity's annotated view fields to views in its inflated layout and later releases
 * them, as ButterKnife's Unbinder. The constructor resolves every field once, and unbind nulls
 * them so the binding stops holding the views; unbind can run only once.
 */
package com.ixvoro.business_my.invoice_submit.first;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;

public class InvoiceSubmitFirstActivity_ViewBinding implements Unbinder {
  private InvoiceSubmitFirstActivity target;

  @UiThread
  public InvoiceSubmitFirstActivity_ViewBinding(InvoiceSubmitFirstActivity target, View source) {
    // Kept so that unbind clears the fields of this same object.
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field type.
    // findRequiredViewAsType throws when the id is absent and names the field in the message, so a
    // layout missing any of these views fails at bind time instead of causing a later null.
    target.mTvName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar_right_title_tv_name, "field 'mTvName'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar_right_title_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvList = Utils.findRequiredViewAsType(source, BusinessMyViewIds.swipe_target, "field 'mRvList'", RecyclerView.class);
    target.swipeToRefreshLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.swipe_to_load_layout, "field 'swipeToRefreshLayout'", SwipeToRefreshLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_submit_first_tv_tips, "field 'mTvTips'", TextView.class);
    target.mLlTipLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_submit_first_ll_tip_layout, "field 'mLlTipLayout'", LinearLayout.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_submit_first_tv_count, "field 'mTvCount'", TextView.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_submit_first_tv_next, "field 'mTvNext'", TextView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_submit_first_ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.mTvInvoiceInfo = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_invoice_submit_first_tv_invoice_info, "field 'mTvInvoiceInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceSubmitFirstActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mTvName = null;
    target.mToolbar = null;
    target.mRvList = null;
    target.swipeToRefreshLayout = null;
    target.mTvTips = null;
    target.mLlTipLayout = null;
    target.mTvCount = null;
    target.mTvNext = null;
    target.mLlParent = null;
    target.mTvInvoiceInfo = null;
  }
}
