/*
 * Express order details returned by a query. They cover the order id, key, type, number, phone,
 * version, creation time and wrong-type flag.
 */
package com.ixvoro.android.dianjia.neighbor.model;

public class QureyExpressInfoModel {

    public long expressOrderId;

    /**
     * 当订单为纯短信号进入时表key
     */
    public String expressOrderKey;

    public int expressOrderType;


    public String num;

    public String phone;

    public int version;

    public long createTime;
    /**
     * WrongType  0:正常  1:错误
     */
    public int wrongType;
}
