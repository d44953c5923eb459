/*
 * Binds the twenty-four views of the order information block into NormalInfoVH. These cover the
 * order code and copy button, the creation time, payment type, floor delivery, send time,
 * supplier, invoice, evaluation, deliverer and seller rows. The holder's constructor attaches
 * click listeners to several of these right after binding, and its bind method fills and shows or
 * hides them from an OrderDetailResp. unbind nulls every field and may run only once.
 */
package com.ixvoro.business_my.order.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.business_my.BusinessMyViewIds;

public class OrderDetailsAdapter$NormalInfoVH_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.NormalInfoVH holder;

  @UiThread
  public OrderDetailsAdapter$NormalInfoVH_ViewBinding(OrderDetailsAdapter.NormalInfoVH holder, View source) {
    this.holder = holder;
    // Order header views: the code, the creation time and the payment type label.
    holder.tvOrderCode = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_order_code_tv, "field 'tvOrderCode'", TextView.class);
    holder.tvCreateTime = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_create_time_tv, "field 'tvCreateTime'", TextView.class);
    holder.tvPayType = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_pay_type_tv, "field 'tvPayType'", TextView.class);
    // The floor-delivery text and its container come first, then the send-time row.
    // NormalInfoVH.bind shows each container only under its own condition.
    holder.tvFloorInfo = Utils.findRequiredViewAsType(source, BusinessMyViewIds.acitvity_my_order_detail_tv_floor_info, "field 'tvFloorInfo'", TextView.class);
    holder.llPayFloor = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_pay_floor_ll, "field 'llPayFloor'", LinearLayout.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tv_time, "field 'tvTime'", TextView.class);
    holder.llSendTime = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_ll_send_time, "field 'llSendTime'", LinearLayout.class);
    // Supplier views: the tvCheck link, name, phone and introduction, grouped under
    // llSupplierInfo. NormalInfoVH shows that group only for direct-delivery orders.
    holder.tvCheck = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tv_check, "field 'tvCheck'", TextView.class);
    holder.tvSupplierName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    holder.tvSupplierTel = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tv_supplier_tel, "field 'tvSupplierTel'", TextView.class);
    holder.tvIntroduce = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tv_introduce, "field 'tvIntroduce'", TextView.class);
    holder.llSupplierInfo = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_ll_supplier_info, "field 'llSupplierInfo'", LinearLayout.class);
    // The invoice status text, the clickable check-invoice layout and the invoice status container
    // that NormalInfoVH.bind hides when there is no serial number.
    holder.tvInvoiceStatus = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tv_invoice_status, "field 'tvInvoiceStatus'", TextView.class);
    holder.llCheckInvoice = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_check_invoice_layout, "field 'llCheckInvoice'", LinearLayout.class);
    holder.llInvoiceStatus = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_invoice_status_layout, "field 'llInvoiceStatus'", LinearLayout.class);
    // Evaluation views: the clickable check layout and its container, which NormalInfoVH.bind
    // makes visible only for progress 5 with adviceStatus 1.
    holder.llCheckEvaluation = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_check_evaluation_layout, "field 'llCheckEvaluation'", LinearLayout.class);
    holder.llEvaluationStatus = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_evaluation_status_layout, "field 'llEvaluationStatus'", LinearLayout.class);
    // Deliverer name, car number and mobile, inside llDeliver. The mobile view also receives a
    // click listener that reports the number to the adapter's listener.
    holder.tvDeliverName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_deliver_name_tv, "field 'tvDeliverName'", TextView.class);
    holder.tvCarNumber = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_deliver_car_number_tv, "field 'tvCarNumber'", TextView.class);
    holder.tvDeliverMobile = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_deliver_mobile_tv, "field 'tvDeliverMobile'", TextView.class);
    holder.llDeliver = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_deliver_lay, "field 'llDeliver'", LinearLayout.class);
    // The copy button's id does not share the row's prefix, but it must still exist in this row's
    // layout, because the lookup runs against the same source view.
    holder.btnCopyCode = Utils.findRequiredViewAsType(source, BusinessMyViewIds.btn_copy_code, "field 'btnCopyCode'", Button.class);
    // Seller container, name and phone, shown by NormalInfoVH.bind only when the order source
    // matches its fixed code.
    holder.llSeller = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_ll_seller, "field 'llSeller'", LinearLayout.class);
    holder.tvSellerName = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tv_seller, "field 'tvSellerName'", TextView.class);
    holder.tvSellerPhone = Utils.findRequiredViewAsType(source, BusinessMyViewIds.activity_my_order_detail_tv_seller_phone, "field 'tvSellerPhone'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Guard against double unbind: this.holder is null after the first call, which makes a repeat
    // throw IllegalStateException.
    OrderDetailsAdapter.NormalInfoVH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding's own reference is dropped first, so the guard above trips on any later call.
    // Then every view field on the holder is nulled.
    this.holder = null;
    holder.tvOrderCode = null;
    holder.tvCreateTime = null;
    holder.tvPayType = null;
    holder.tvFloorInfo = null;
    holder.llPayFloor = null;
    holder.tvTime = null;
    holder.llSendTime = null;
    holder.tvCheck = null;
    holder.tvSupplierName = null;
    holder.tvSupplierTel = null;
    holder.tvIntroduce = null;
    holder.llSupplierInfo = null;
    holder.tvInvoiceStatus = null;
    holder.llCheckInvoice = null;
    holder.llInvoiceStatus = null;
    holder.llCheckEvaluation = null;
    holder.llEvaluationStatus = null;
    holder.tvDeliverName = null;
    holder.tvCarNumber = null;
    holder.tvDeliverMobile = null;
    holder.llDeliver = null;
    holder.btnCopyCode = null;
    holder.llSeller = null;
    holder.tvSellerName = null;
    holder.tvSellerPhone = null;
  }
}
