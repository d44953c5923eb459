/*
 * One invoice record in a list. It holds ids, pre-audit and audited amounts as doubles beside
 * actualAmountStr text, type, serial number, status, express data, supplier, SKU count, version
 * and related orders.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.Date;
import java.util.List;

public class InvoiceModel {

    public String actualAmountStr;
    public long orderInvoiceId;
    public String expressName;
    public double amountFeeAudited;
    public int invoiceType;
    public String invoiceSerialNumber;
    public Date createTime;
    public double amountFeePreaudit;
    public int skuCount;
    public int frontStatus;
    public String lastUpdateTime;
    public String expressNumber;
    public String supplierName;
    public long version;
    public List<InvoiceRelateOrderModel> orderList;
}
