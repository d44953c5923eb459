/*
 * One SKU line of a pre-order, with prices as strings. packageCode, packageName and packageItems
 * describe a package, with each member SKU held as an AffirmOrderSkuAttach.
 */
package com.ixvoro.reslibrary.resp;

import java.io.Serializable;
import java.util.List;

public class AffirmOrderSkuResp implements Serializable {
    public long skuId;
    public String skuName;
    public String salesPrice;
    public List<String> imageUrls;
    public int buyNum;
    public String totalAmount;
    public String actualAmount;
    public String packageCode;
    public String packageName;
    public List<AffirmOrderSkuAttach> packageItems;

    // 下单赠其他商品
    public int isDonation;
}
