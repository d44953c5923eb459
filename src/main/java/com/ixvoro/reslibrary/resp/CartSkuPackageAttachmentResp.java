/*
 * One SKU inside a cart package. It inherits a show flag and package code from
 * CartPackageExpandModel. Its putaway is an int, while CartSkuResp uses a boolean.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class CartSkuPackageAttachmentResp extends CartPackageExpandModel{

    public boolean isSaleOut;
    public int ifDirectDelivery;// 品牌是否是直接配送
    public int     putaway;
    public int     num;
    public long    skuId;
    public String  skuName;
    public String  specifications;
    public List<String> imageUrls;
    public String  salesPrice;
    public String  supplierCode;
}
