/*
 * One order tied to an invoice: its code, amount text, SKU count, images and line items.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class InvoiceRelateOrderModel {

    public String actualAmountStr;
    public int skuCount;
    public List<String> imageUrls;
    public String orderCode;
    public List<InvoiceRelateSkuResp> orderItem;
}
