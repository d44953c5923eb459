package com.ixvoro.reslibrary.resp;

/**
 * 月订单 -- 统计 列表
 */
public class OrderFinishStatisticModel {
    /**
     * Count and sum come as Strings, so parse them before adding months together.
     */
    public String dealCount;
    public String dealSum;//取消订单 12 小时后展示0
    public String month;
}
