/*
 * Pairs a coupon's UsableCouponInfo with a UsableSkuInfo page of products.
 */
package com.ixvoro.reslibrary.resp;

public class UsableSkusResp {
    public UsableCouponInfo coupon;
    public UsableSkuInfo pageInfo;
}
