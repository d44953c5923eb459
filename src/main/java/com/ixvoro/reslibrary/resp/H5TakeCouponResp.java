/*
 * Result of taking a coupon: status, hint text and the coupon tab id.
 */
package com.ixvoro.reslibrary.resp;

/**
 * <p>
 * 兑换优惠券后返回结果
 *
 */
public class H5TakeCouponResp {
    public int status;
    public String resultHint;
    //领取优惠券id
    public long couponTabId;
}
