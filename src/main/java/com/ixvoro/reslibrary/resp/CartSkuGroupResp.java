/*
 * Holds a single CartSkuResp in skuItems, which is not a list, together with its donated items,
 * promotions, exchange info and a clone flag.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * 单件商品
 * */
public class CartSkuGroupResp {
    public List<CartSkuResp> donateItems;

    public List<CartPromotionResp> mismatchPromotNew;
    public List<CartPromotionResp> matchPromot;
    public CartExchangeResp conversionInfo;
    public CartSkuResp skuItems;
    public boolean clone;
}
