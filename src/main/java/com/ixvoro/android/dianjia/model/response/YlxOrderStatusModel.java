package com.ixvoro.android.dianjia.model.response;

/**
 * A status code with its name, used to list the orderStatus choices.
 */
public class YlxOrderStatusModel {

    /**
     * 订单状态Id
     * 0：待处理
     * 1：已过期
     * 2：取消
     * 3：已配送
     * 4：已退货
     */
    public int orderStatus;

    /**
     * 订单状态名称
     */
    public String orderStatusName;

}
