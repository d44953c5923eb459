package com.ixvoro.reslibrary.resp;

/**
 * 订单
 */
public class PushMessageOrderModel {

    public String notificationTitle;
    public String notificationContent;
    public String orderCode; // 订单ID
    /**
     * Return number, paired with landType 2 as orderCode pairs with 1.
     */
    public String returnCode;//退货单号
    public int landType; //1订单 2退货  0普通链接 3个人中心
}
