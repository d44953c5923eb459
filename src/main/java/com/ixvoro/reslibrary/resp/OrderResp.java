/*
 * Holds one page of order summaries with paging counts, server time and monthly totals.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class OrderResp {

    /**
     * 当前服务器时间
     */
    public long serverCurrentTime;

    public int objectsPerPage;
    public int pageNumber;
    public int fullListSize;
    public List<OrderVOResp> list;
    //月订单统计
    public String dealMonth;//2019年1月
    /**
     * The monthly figures are strings, so sums need parsing before any arithmetic.
     */
    public String dealSum;//300
    public String dealCount;//4 （4单）
    public String orderTotalAmount;//订单总金额
}
