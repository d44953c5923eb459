/*
 * One SKU rejected at confirmation. It holds the id, name, package code, images, corner-mark
 * images and specifications, plus the current and maximum buy counts and an end flag.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class SkuErrorItemModel  {
    public long skuId;
    public String skuName;
    public String packageCode;
    public List<String> imageUrls;
    public List<String> cornerMarkImageUrls;
    public int nowBuyCount;
    public int maxBuyCount;
    public boolean isEnd;
    public String specifications;
}
