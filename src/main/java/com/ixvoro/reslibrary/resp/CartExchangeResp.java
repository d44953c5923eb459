/*
 * Carries one SKU's exchange state: the deducted amount as a string, and the used, maximum and
 * total counts as ints.
 */
package com.ixvoro.reslibrary.resp;

// 兑换返回
public class CartExchangeResp {
    //兑换多少钱
    public String deductAmountStr;
    //已经选择兑换的个数
    public int promotionUseNum;
    //商品id
    public long skuId;
    //可兑换的个数
    public int maxCanUseNum;
    public int useNum;
    public int totalCouponNum;
}
