/*
 * Holds one order for invoicing, with its supplier item groups and two view flags.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class OrderForInvoiceFirstResp {
    public String orderCode;
    public String actualAmountStr;
    public long finishTime;

    /**
     * Both flags start false and change only when other code sets them.
     */
    public boolean isExpend = false;
    public boolean isChecked = false;

    public List<InvoiceFirstSupplierResp> supplierOrderItems;
}
