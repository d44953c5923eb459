/*
 * One line item of such an order; prices and amounts are strings, quantities are ints.
 */
package com.ixvoro.android.dianjia.model.response;

public class InvoiceRelateSkuResp {

    public String actualAmountStr;
    public int actualNum;
    public int buyNum;
    public String imageUrl;
    public String salePriceStr;
    public String skuName;
    public String totalAmountStr;

}
