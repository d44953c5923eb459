/*
 * Groups cart lines into one block: single SKU groups, packages, donated items, matched and
 * mismatched promotions, totals, and an activity-block flag.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * 本地自己封装的类，方便写列表展示
 * */
public class CartSkuBlockResp {
    /**
     * 赠品
     */
    public List<CartSkuResp> donateItems;
    public String totalAmount;
    public String actualAmount;
    public List<CartSkuGroupResp> skuItems;
    public List<CartPromotionResp> mismatchPromotNew;
    public List<CartPromotionResp> matchPromot;
    public List<CartSkuPackageResp> packageItems;
    //品牌馆标签
    public boolean isActiveBlock;
}
