package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * One supplier with its item count and preview image URLs.
 */
public class InvoiceFirstSupplierResp{

    //商家 Code
    public String supplierCode;
    //商家 名字
    public String supplierName;
    //商品 数目
    public int skuCount;
    //4张图片 Url
    public List<String> skuImageUrls;
}
