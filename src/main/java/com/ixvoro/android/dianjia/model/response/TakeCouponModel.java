/*
 * Outcome of taking a coupon: int status, hint text and a tab id.
 */
package com.ixvoro.android.dianjia.model.response;

public class TakeCouponModel {
    public int status;
    public String resultHint;
    //优惠券列表Tab页id
    public int couponTabId;
}
