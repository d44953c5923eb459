/*
 * Data for one express order waiting to be taken away. It carries timing, order identity,
 * recipient phone, courier, refund, settlement and company fields. All fields are public and have
 * no defaults beyond Java's zero and null values.
 */
package com.ixvoro.android.dianjia.neighbor.model;

public class DeliveryWaitTakeAwayModel {
    /**
     * 等待时长(单位秒s)
     */
    public String waitingTime;


    /**
     * 订单时间
     */
    public long createTime;

    public long expressOrderId;

    /**
     * 服务器可能会返回null
     */
    public String expressOrderKey;

    /**
     * An int here, while AddRecordRequestModel carries expressOrderType as a String.
     */
    public int expressOrderType;

    public String num;

    public String phone;

    public int status;

    public int version;

    public String courierName;

    public String courierPhone;

    public String refuseReasonName;

    public String refundKey;

    public long refundTime;

    /**
     * 退件异常类型
     * 0:无（完成）
     * 1:卡关
     * 2:贵重物品
     * 3:超重
     * 4:奶粉
     * 5:服装
     * 6:食品
     * 7:其它
     */
    public int isSettlement;

    public long lastUpdateTime;

    /**
     * Cost is kept as text, not a number.
     */
    public String cost;

    /**
     * WrongType  0:正常  1:错误
     */
    public int wrongType;

    public String expressCompanyName;

    /**
     * 接任务时间
     */
    public long takeTime;
}
