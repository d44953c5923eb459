/*
 * One order offered for invoicing, with its items grouped by supplier.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class OrderForInvoiceFirstResp {
    public String orderCode;
    /**
     * Both flags default to false until set.
     */
    public boolean isExpend;
    public boolean isChecked;
    public String actualAmountStr; //冲减后的实付金额
    public long finishTime;
    public List<InvoiceFirstSupplierResp> supplierOrderItems;
}
