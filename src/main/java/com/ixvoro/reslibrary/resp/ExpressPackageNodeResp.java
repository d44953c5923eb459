package com.ixvoro.reslibrary.resp;

/**
 * 物流轨迹请求返回
 *
 */
public class ExpressPackageNodeResp {
    /**
     * One tracking step; timePoint is a raw long, not display text.
     */
    public long timePoint;  //时间
    public String description; //描述
    public String status; //状态
    public String courier; //快递员
    public String courierPhone; //快递员电话
}
