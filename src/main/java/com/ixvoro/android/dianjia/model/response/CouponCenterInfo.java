/*
 * A count and a next-time string for the coupon center.
 */
package com.ixvoro.android.dianjia.model.response;

public class CouponCenterInfo {
    public int num;
    public String nextTime;
}
