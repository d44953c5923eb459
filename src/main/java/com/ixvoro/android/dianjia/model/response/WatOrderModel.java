/*
 * Order list entry: every detail field from its parent plus bill code, update time and pick type
 * name.
 */
package com.ixvoro.android.dianjia.model.response;

public class WatOrderModel extends WatOrderDetailModel {
    /**
     * 订单号
     */
    public String billCode;
    /**
     * 最后更新时间
     */
    public String lastUpdateTime;
    /**
     * 卖货方式
     * 0：领货
     * 1：邮寄
     */
    public String pickTypeName;

}
