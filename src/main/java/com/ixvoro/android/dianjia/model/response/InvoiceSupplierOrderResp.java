/*
 * One supplier's orders, with the supplier name and a total amount as text.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class InvoiceSupplierOrderResp {

    public String actualAmountStr;
    public String supplierName;
    public List<InvoiceSupplierResp> supplierOrders;
}
