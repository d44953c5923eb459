/*
 * Wraps the list of monthly finished-order statistic rows.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * 月订单 -- 统计 列表
 */
public class OrderFinishStatisticsResp {
    public List<OrderFinishStatisticModel> list;

}
