/*
 * One coupon deduction line: the coupon name, the deducted amount as a string, and an end time.
 */
package com.ixvoro.reslibrary.resp;

import java.io.Serializable;

public class AffirmOrderCouponResp implements Serializable {
    public String couponName;
    public String couponDeductAmount;
    public long endTime;
}
