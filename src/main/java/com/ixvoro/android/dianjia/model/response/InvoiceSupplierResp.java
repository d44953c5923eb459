/*
 * One order under a supplier: its code, amount text and SKU count.
 */
package com.ixvoro.android.dianjia.model.response;

public class InvoiceSupplierResp {

    public String actualAmountStr;
    public String orderCode;
    public int skuCount;
}
