package com.ixvoro.reslibrary.req;

/**
 * Coordinates are strings here, unlike the doubles in NearByLocationReq; every field may be null.
 */
public class IdentityReq {
    /**
     * 用户经度
     */
    public String lng;
    /**
     * 用户纬度
     */
    public String lat;
    /**
     * 设备的Mac地址
     */
    public String macAddress;
    /**
     * 唯一标识码IMEI
     */
    public String imei;
    /**
     * UUID
     */
    public String uuid;
    /**
     * mis 国际移动用户识别码 International Mobile Subscriber Identification Number
     */
    public String imsi;
}
