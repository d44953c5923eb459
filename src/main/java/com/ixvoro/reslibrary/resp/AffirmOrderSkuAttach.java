/*
 * One SKU inside an order package: its id, quantity, name, unit price and line total.
 */
package com.ixvoro.reslibrary.resp;

import java.io.Serializable;

public class AffirmOrderSkuAttach implements Serializable {
    public long skuId;
    public int buyNum;
    public String skuName;
    public String salesPrice;
    public String totalAmount;
}
