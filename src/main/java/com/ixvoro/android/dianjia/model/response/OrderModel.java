/*
 * A page of orders together with month totals and paging counters.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class OrderModel {
    public List<OrderVOModel> list;
    public String  orderTotalAmount;
    public String dealSum; //当月总实际支付金额
    public String dealCount; //已完成订单数
    public String dealMonth; //月份
    /**
     * These three counters describe the page that list holds.
     */
    public int pageNumber;
    public int objectsPerPage;
    public int fullListSize;
    public long serverCurrentTime;
}
