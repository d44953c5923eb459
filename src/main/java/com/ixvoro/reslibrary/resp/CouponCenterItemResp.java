/*
 * One coupon centre item: amount, rules, names, use range, image, type codes, coupon code and
 * discount. canTake and canUse are ints, and nextTime is a string.
 */
package com.ixvoro.reslibrary.resp;

public class CouponCenterItemResp {

    public String amountStr;
    public String useRules;
    public long regulationId;
    public String nextTime;

    public String couponName;
    public long conversionAreaSkuId;
    public String useRange;
    public int packageTypeNum;
    public String imageUrl;

    public int type;
    public int daySpan;
    public String couponCode;
    public String packageTypeName;

    public int canTake;
    public int canUse;

    public String useConditionStr;

    public String discount;
}
