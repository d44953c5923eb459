package com.ixvoro.android.dianjia.model.request;

import com.ixvoro.android.dianjia.model.response.InvoiceHeadModel;
import com.ixvoro.android.dianjia.model.response.InvoiceSpecialModel;
import com.ixvoro.android.dianjia.model.response.OrderForInvoiceModel;
import com.ixvoro.android.dianjia.model.response.ReceiverInfoModel;

import java.util.List;

/**
 * Collects everything for an invoice request: the delivery address, the chosen orders, and the
 * amount breakdown as doubles (goods total, discounts, shortages, returns, deposit offset). It
 * also holds the invoice type, with the normal or special title details that go with that type.
 */
public class InvoiceRequestModel {

    // 选的收货地址
    public ReceiverInfoModel address;
    // 订金抵扣
    public double amountFeePreaudit;
    // 选的发票发票流水号
    public String invoiceSerialNumber;
    // 普通发票
    public InvoiceHeadModel normalTitle;
    // 商品总额
    public double orderAmountFee;
    // 店家活动金额
    public double orderDiscountFee;
    // 选的缺货订单金额
    public double orderLackFee;
    /**
     * The orders being invoiced; the amount fields above describe these orders.
     */
    public List<OrderForInvoiceModel> orderList;
    // 退货订单金额
    public double orderReturnFee;
    public String remark1;
    // 专用发票
    public InvoiceSpecialModel specialTitle;
    // 发票类型0无发票1普通发票2增值税发票
    public int titleType;
    public String username;
}
