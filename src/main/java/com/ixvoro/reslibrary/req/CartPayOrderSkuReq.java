/*
 * One SKU line: id, count, sales and promotion prices as strings, promotion count, and counts of
 * convertible coupons and promotions used.
 */
package com.ixvoro.reslibrary.req;

public class CartPayOrderSkuReq {
    public long skuId;
    public String salesPrice;
    public int count;
    public String warehouseCode;
    public String supplierCode;
    public String promotionPrice;
    public int promotionCount;
    //下单使用可转化的优惠券数量
    public int conversionCouponUseNum;
    //下单使用可转化的促销活动数量
    public int conversionPromotionUseNum;
}
