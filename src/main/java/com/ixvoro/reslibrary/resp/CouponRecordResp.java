/*
 * One coupon record row: name, amount text with unit, how it was obtained, coupon kind, time and
 * code.
 */
package com.ixvoro.reslibrary.resp;

public class CouponRecordResp {
    //优惠券名称
    public String couponName;
    //数字额度+单位（若为抵现卷，准确单位：元；若为折扣卷，准确单位：折）
    public String amount;
    //获得途径
    public String typeName;
    //折券类型1抵现券，2折扣券
    public int type;
    //获得时间
    public String createTime;

    //优惠券code
    public String memberCouponCode;
}
