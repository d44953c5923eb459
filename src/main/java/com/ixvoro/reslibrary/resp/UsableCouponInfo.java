/*
 * Coupon details: type, name and code, amount and discount both as display strings and as raw
 * values, and the usage condition and range.
 */
package com.ixvoro.reslibrary.resp;

public class UsableCouponInfo {

    public int type;
    public String couponName;
    public String amountStr;
    public String discountStr;
    public String useConditionStr;
    public String couponCode;
    public String useCondition;
    public String useRange;
    public String discount;
}
