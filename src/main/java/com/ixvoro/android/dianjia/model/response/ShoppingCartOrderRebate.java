/*
 * Pairs a rebate coupon code with its count, which defaults to 0.
 */
package com.ixvoro.android.dianjia.model.response;

public class ShoppingCartOrderRebate {
    public String couponCode;

    public int couponNum;

}
