package com.ixvoro.android.dianjia.model.response;

public class PushMessageOrderModel {
    public String  notificationTitle;
    public String notificationContent;
    /**
     * Five targets, 0 through 4. Any other value has no target defined here.
     */
    public int landType; //0 跳转订单详情  1 跳转充值 ，2 跳转提货 ，3跳转订单管理页面 4, 跳转info ,
}
