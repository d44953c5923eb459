/*
 * One coupon's name, code, type, and its discount and condition texts; every money value is a
 * string.
 */
package com.ixvoro.android.dianjia.model.response;

public class UsableCouponInfo {
    public String couponName;
    public String couponCode;
    public String discount;
    public int type; //优惠券类型 1-满减券，2-折扣券，3-满量券 4-换购券
    public String discountStr;
    public String amountStr;
    /**
     * 使用省钱文案
     */
    public String useConditionStr;
    public String useCondition;
}
