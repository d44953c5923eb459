/*
 * Process-wide mutable static strings for the current order's source page, code and amount.
 */
package com.ixvoro.msgbus.business.pay;

public class PayConfig {

    public static String sourcePage;
    public static String orderCode;
    public static String orderAmount;
}
