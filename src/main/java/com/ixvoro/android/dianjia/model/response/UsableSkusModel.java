/*
 * Pairs a coupon with the page of products listed for it.
 */
package com.ixvoro.android.dianjia.model.response;

public class UsableSkusModel {
    public UsableCouponInfo coupon;
    public UsableSkuInfo pageInfo;
}
