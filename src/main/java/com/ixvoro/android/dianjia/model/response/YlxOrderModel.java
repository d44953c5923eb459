package com.ixvoro.android.dianjia.model.response;

import java.util.Date;

/**
 * Holds a subset of YlxOrderDetailModel's fields but is a separate class. orderTime is a Date. The
 * int status codes read 0 when unset, which equals a listed status.
 */
public class YlxOrderModel {

    /**
     * 会员姓名
     */
    public String memberName;

    /**
     * 订单条码
     */
    public String amount;

    /**
     * 订单状态
     * 0：待处理
     * 1：已过期
     * 2：取消
     * 3：已配送
     * 4：已退货
     */
    public int orderStatus;

    /**
     * 派送状态
     * 0：未签收
     * 1：确认收货
     */
    public int giveStatus;

    /**
     * 派送状态名称
     */
    public String giveStatusName;

    /**
     * 会员电话
     */
    public String memberMobile;

    /**
     * 付款状态
     * 0：未支付
     * 1：已支付
     */
    public int payStatus;

    /**
     * 付款状态名称
     */
    public String payStatusName;

    /**
     * 余量体订单Id
     */
    public int guid;

    /**
     * 版本
     */
    public int version;

    /**
     * 下单时间
     */
    public Date orderTime;

    /**
     * 收货方式
     * 0：自提
     * 1：自由派送
     * 2：同城配送
     * 3：顺丰&邮政送货至家
     * 4：门店自提
     * 5：平台配送
     */
    public long transDate;

    /**
     * 服装件数
     */
    public int clothingCount;

    /**
     * 支付金额
     */
    public String payPrice;

    /**
     * 订单状态名称
     */
    public String orderStatusName;

}
