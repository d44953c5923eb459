/*
 * Coupon count, account and points, all kept as strings.
 */
package com.ixvoro.android.dianjia.model.response;

public class UserPropertyModel {
    //张数
    public String canUseCouponNum;
    public String account;
    public String points;
}
