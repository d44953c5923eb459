/*
 * One order rebate coupon entry: its code and a count.
 */
package com.ixvoro.reslibrary.resp;

public class CartOrderRebate {
    public String couponCode;
    public int couponNum;
}
