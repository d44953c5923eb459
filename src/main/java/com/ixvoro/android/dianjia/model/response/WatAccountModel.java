/*
 * Account view that adds id, service contact, site and address data, a service status, parcel
 * counts and a reward string to the fields of the apply request model.
 */
package com.ixvoro.android.dianjia.model.response;

import com.ixvoro.android.dianjia.model.request.ExApplyRequestModel;

/**
 * Extending a request model means any field added there also appears here.
 */
public class WatAccountModel extends ExApplyRequestModel {
    public int id;
    /**
     * 客服电话
     */
    public String serviceCode;
    /**
     * 自营站点名称
     */
    public String ownSiteName;
    /**
     * 是否有行政区域，没有不显示省市县
     */
    public int areaEnable;
    /**
     * 车销店服务地址
     */
    public String serviceAddress;
    /**
     * 服务状态
     * 0：未开通
     * 1：已开通
     */
    public int serviceStatus;
    /**
     * 待揽件数量
     */
    public int pickUpCount;
    /**
     * 服务中数量
     */
    public int deliveryTotalCount;
    /**
     * 库存数量
     */
    public int totalRetentionCount;
    /**
     * 我要上架数量
     */
    public int putawayCount;
    /**
     * 转寄返现金额
     */
    public String reward;
}
