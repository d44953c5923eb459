/*
 * Pairs a member coupon code with its activity id, for coupon selection in pricing.
 */
package com.ixvoro.android.dianjia.model.request;

public class CouponActiveInfoRequestModel {

    public String memberCouponCode; // 优惠券code
    public long limitActiveId; // 活动Id
}
