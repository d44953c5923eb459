/*
 * Details of one stored goods order: storage time, receiver, goods status code and name, SMS flag,
 * reject reason and remaining retention days; WatOrderModel extends it.
 */
package com.ixvoro.android.dianjia.model.response;

public class WatOrderDetailModel {
    /**
     * 入库时间
     */
    public String storageTime;
    /**
     * 接收人
     */
    public String receiverName;
    /**
     * 接收人电话
     */
    public String receiverPhone;
    /**
     * 商品状态
     */
    public int goodsStatus;
    /**
     * 商品状态名称
     */
    public String goodsStatusName;
    /**
     * 是否发送短信
     * 0：未发送
     * 1：已发送
     */
    public int isSMSSend;
    /**
     * 拒绝理由
     */
    public String rejectReason;
    /**
     * 剩余保留天数
     */
    public int rententionDays;

}
