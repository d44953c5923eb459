package com.ixvoro.reslibrary.resp;

/**
 * 中心
 */
public class PushMessageCenterModel {
    /**
     *  0.明天系统会进行维护 will do system maintenance on the 20th.
     *  1.订单发货 order shipment: aaa
     *  2.门店账号审核成功 store account successfully audited
     *  3.门店账号审核失败，aaa
     *  4.订单异常通知 The order is suspected to be fraudulent and NO.aaa has been suspended.
     *  5.您有一条资金变动信息，aaa，购入商品:bbb
     *  6.门店账号审核成功 The store account has been successfully audited and you can promote the product on the platform now.
     */
    public String notificationContent; //通知内容
    /**
     * Title only; the body and its message kinds are listed on notificationContent above.
     */
    public String notificationTitle; //通知标题
}
