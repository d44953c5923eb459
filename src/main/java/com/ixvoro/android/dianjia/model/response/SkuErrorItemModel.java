/*
 * Describes one SKU that failed a check: its id, name, allowed and current buy counts, images,
 * spec text and package membership.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class SkuErrorItemModel {
    public long skuId;
    public String skuName;
    public int maxBuyCount;
    public int nowBuyCount;
    public List<String> imageUrls;
    public List<String> cornerMarkImageUrls;
    public String specifications;
    //打包是否结束标识
    public boolean isEnd;
    public String packageCode;
}
