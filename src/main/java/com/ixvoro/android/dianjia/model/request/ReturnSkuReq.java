/*
 * One returned line: order item and SKU ids, SKU and package codes, and a count.
 */
package com.ixvoro.android.dianjia.model.request;

public class ReturnSkuReq {
    public long orderItemId;
    public String packageCode;
    public int returnNum;
    public String skuCode;
    public long skuId;
}
