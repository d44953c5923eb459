package com.ixvoro.reslibrary.resp;

/**
 * 优惠券使用提醒 类
 *
 */
public class CouponRemindModel {
    /**
     * couponNumber : 2
     * couponAmount : ￥80
     * couponReminder : 优惠券使用提醒：
     * couponDetail : 1.使用优惠券后开具发票会减免您支付的发票费，优惠券使用与否对应开票额度一致，请您结合自身需求进行优惠券使用选择
     */

    public String couponNumber;
    /**
     * All four fields are display strings; couponAmount includes its currency sign, as in ￥80.
     */
    public String couponAmount;
    public String couponReminder;
    public String couponDetail;
}
