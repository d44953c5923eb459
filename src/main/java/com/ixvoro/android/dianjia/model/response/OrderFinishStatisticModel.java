/*
 * Sums up one month's completed orders, with both figures kept as strings.
 */
package com.ixvoro.android.dianjia.model.response;

public class OrderFinishStatisticModel {

    public String month;
    public String dealSum; //当月总实际支付金额
    public String dealCount; //已完成订单数
}
