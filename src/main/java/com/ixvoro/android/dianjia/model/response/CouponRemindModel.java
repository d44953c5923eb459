/*
 * Holds coupon reminder text: number, detail, amount and reminder message, all kept as strings.
 */
package com.ixvoro.android.dianjia.model.response;

public class CouponRemindModel {
    public String couponNumber;
    public String couponDetail;
    public String couponAmount;
    public String couponReminder;
}
