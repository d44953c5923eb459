/*
 * Holds one order line offered for invoicing: quantities, prices, SKU text and image links, keyed
 * by order id and order item id.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class GoodsForInvoiceModel {

    public int actualNum;
    public int buyNum;
    public long orderId;
    public long orderItemId;
    public double salesPrice;
    public String skuName;
    public String specifications;
    public double totalAmount;
    public List<String> imageUrls;
    public String units;
}
