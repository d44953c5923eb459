/*
 * Pairs a limited-activity id with the member coupon code used for it.
 */
package com.ixvoro.reslibrary.req;

public class CouponActiveInfoReq {
  public long limitActiveId;
  public String memberCouponCode;
}
