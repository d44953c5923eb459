/*
 * Resolves the fifteen view fields of a ConfirmOrderAdapter.SupplierOrderVh, the row for an order
 * whose ifDirectDelivery is 1, and releases them on unbind. Every lookup is required and keyed by
 * a resource id, so a missing or mistyped view aborts construction with a message naming the
 * field. The holder's constructor attaches listeners to llOrderTitle, llSkuParent and etRemark
 * right after binding, which depends on those three being resolved here. unbind can run only once.
 */
package com.ixvoro.business_cart.ui.confirm;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.drawable2.ResourceIds;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfirmOrderAdapter$SupplierOrderVh_ViewBinding
        implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks a finished unbind.
     */
    private ConfirmOrderAdapter.SupplierOrderVh target;

    @UiThread
    public ConfirmOrderAdapter$SupplierOrderVh_ViewBinding(ConfirmOrderAdapter.SupplierOrderVh target, View source) {
        this.target = target;
        // llOrderTitle and llSkuParent become click targets in the holder's constructor.
        target.llOrderTitle = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_supplier_order_ll_order_title, "field 'llOrderTitle'", LinearLayout.class);
        target.llSkuParent = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_supplier_order_sku_ll_parent, "field 'llSkuParent'", LinearLayout.class);
        // The three box layouts are switched between VISIBLE and INVISIBLE by the holder depending
        // on how many order items there are.
        target.llSkuFirBox = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_supplier_order_sku_ll_first_box, "field 'llSkuFirBox'", LinearLayout.class);
        target.llSkuSecBox = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_supplier_order_sku_ll_second_box, "field 'llSkuSecBox'", LinearLayout.class);
        target.llSkuThirdBox = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_supplier_order_sku_ll_third_box, "field 'llSkuThirdBox'", LinearLayout.class);
        // A container the holder clears and refills with promotion rows on each bind.
        target.llMatchDiscount = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_supplier_order_ll_match_discounts, "field 'llMatchDiscount'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_supplier_order_tv_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_supplier_order_sku_tv_count, "field 'tvCount'", TextView.class);
        target.tvMoreTag = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_supplier_order_sku_tv_more_tag, "field 'tvMoreTag'", TextView.class);
        target.tvShouldAmount = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_supplier_order_tv_should_amount, "field 'tvShouldAmount'", TextView.class);
        // Thumbnail views for the first three order items.
        target.ivSkuFir = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_supplier_order_sku_iv_first, "field 'ivSkuFir'", ImageView.class);
        target.ivSkuSec = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_supplier_order_sku_iv_second, "field 'ivSkuSec'", ImageView.class);
        target.ivSkuThird = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_supplier_order_sku_iv_third, "field 'ivSkuThird'", ImageView.class);
        // etRemark gets a text watcher that writes the remark back into the bound order.
        target.etRemark = Utils.findRequiredViewAsType(source, ResourceIds.adapter_confirm_supplier_order_et_remark, "field 'etRemark'", EditText.class);
        // Plain View separator, so the untyped required lookup is enough.
        target.matchDiscountLine = Utils.findRequiredView(source, ResourceIds.adapter_confirm_supplier_order_v_match_discount_line, "field 'matchDiscountLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderAdapter.SupplierOrderVh target = this.target;
        // A second unbind fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fields drops the holder's references to the row's views.
        this.target = null;
        target.llOrderTitle = null;
        target.llSkuParent = null;
        target.llSkuFirBox = null;
        target.llSkuSecBox = null;
        target.llSkuThirdBox = null;
        target.llMatchDiscount = null;
        target.tvName = null;
        target.tvCount = null;
        target.tvMoreTag = null;
        target.tvShouldAmount = null;
        target.ivSkuFir = null;
        target.ivSkuSec = null;
        target.ivSkuThird = null;
        target.etRemark = null;
        target.matchDiscountLine = null;
    }
}
