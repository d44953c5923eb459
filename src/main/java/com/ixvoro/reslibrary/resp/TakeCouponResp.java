/*
 * Holds the single status code returned after a coupon claim; canUse lists what each code means.
 */
package com.ixvoro.reslibrary.resp;

public class TakeCouponResp {
    public int canUse;//是否领取成功（1成功，-1已领取过相同优惠券集合的优惠券，-2领取关联的优惠券数量超过最大限制，-3领取优惠券超过总的最大限制）
}
