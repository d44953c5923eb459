/*
 * Binds MyOrderActivity's views for ButterKnife: the constructor finds each of the five views by
 * id in the source view and stores it on the activity, and unbind sets those fields back to null.
 */
package com.ixvoro.business_my.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.reslibrary.widget.TPFragmentView;

public class MyOrderActivity_ViewBinding implements Unbinder
{
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source)
  {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // the layout or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, BusinessMyViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTpfragment = Utils.findRequiredViewAsType(source, BusinessMyViewIds.order_activity_tpfragment, "field 'mTpfragment'", TPFragmentView.class);
    target.mLlInvoiceLayout = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_ll_invoice_layout, "field 'mLlInvoiceLayout'", LinearLayout.class);
    target.mLlInvoiceRecords = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_order_ll_invoice_records_layout, "field 'mLlInvoiceRecords'", LinearLayout.class);
    target.llMyOrderSearch = Utils.findRequiredViewAsType(source, BusinessMyViewIds.ll_my_order_search, "field 'llMyOrderSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MyOrderActivity target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.mTpfragment = null;
    target.mLlInvoiceLayout = null;
    target.mLlInvoiceRecords = null;
    target.llMyOrderSearch = null;
  }
}
