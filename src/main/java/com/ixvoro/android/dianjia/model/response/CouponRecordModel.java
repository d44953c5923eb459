/*
 * Holds one coupon use record: code, name, amount, description, range, rules, creation time and a
 * numeric type with its display name.
 */
package com.ixvoro.android.dianjia.model.response;

/**
 * @描述 优惠券使用记录的实体类
 */
public class CouponRecordModel {
    public int recordId;
    public String memberCouponCode;
    public String couponName;
    public String amount;
    public String couponDescription;
    public String useRange;
    public String createTime;
    public String useRules;
    public int type;
    public String typeName;
}
