/*
 * Result of one submitted order: code, amounts and status as strings, coupon details and an int
 * direct-delivery indicator.
 */
package com.ixvoro.android.dianjia.model.response;

public class SubmitOrderModel {
    public String orderCode;
    public String payAmount;
    public String payStatus;
    public String couponAmount;
    public String couponReminder;
    public String couponDetail;
    public int couponNumber;
    public int ifDirectDelivery;

}
