/*
 * Fills and clears the six view fields of an InvoiceDetailPresenter.OrderIdViewHolder in the same
 * way as the activity binding, looking up each one by id inside the row view passed as source.
 * ButterKnife.bind in the holder's constructor creates this object, and unbind drops the
 * references; a second unbind throws IllegalStateException.
 */
package com.ixvoro.business_my.invoice_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class InvoiceDetailPresenter$OrderIdViewHolder_ViewBinding implements Unbinder {
    private InvoiceDetailPresenter.OrderIdViewHolder target;

    @UiThread
    public InvoiceDetailPresenter$OrderIdViewHolder_ViewBinding(InvoiceDetailPresenter.OrderIdViewHolder target, View source) {
        this.target = target;

        // If any of these ids is missing from the row view, the lookup throws
        // IllegalStateException naming the field, at the moment the holder is built.
        target.mTvOrderId = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_order_list_item_tv_order_id, "field 'mTvOrderId'", TextView.class);
        target.ivFir = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_order_list_item_ivFirst, "field 'ivFir'", ImageView.class);
        target.ivSec = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_order_list_item_ivSecond, "field 'ivSec'", ImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_order_list_item_tvCount, "field 'tvCount'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_order_list_item_tv_amount, "field 'tvAmount'", TextView.class);
        // mLlOrderParent is the view the holder's click listener is attached to, so it must be
        // bound before that listener is set.
        target.mLlOrderParent = Utils.findRequiredViewAsType(source, BusinessMyViewIds.view_invoice_order_list_item_ll_order, "field 'mLlOrderParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceDetailPresenter.OrderIdViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvOrderId = null;
        target.ivFir = null;
        target.ivSec = null;
        target.tvCount = null;
        target.tvAmount = null;
        target.mLlOrderParent = null;
    }
}
