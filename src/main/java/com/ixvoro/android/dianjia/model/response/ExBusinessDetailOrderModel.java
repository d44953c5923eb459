/*
 * Holds one parcel entry: bill code, update and storage times, pick type name, goods status code
 * with name, retention days and reject reason.
 */
package com.ixvoro.android.dianjia.model.response;

/**
 * Description : 团长代收业务往来
 */

public class ExBusinessDetailOrderModel {
    public String billCode;
    public String lastUpdateTime;
    public String pickTypeName;
    public int goodsStatus;
    public String goodsStatusName;
    public int rententionDays;
    public String rejectReason;
    public String storageTime;
}
