package com.ixvoro.reslibrary.resp;

/**
 * One award received, linked to its activity by inStoreVisualsActiveId.
 */
public class ExhibitionRecordResp{

    public String activeName;//活动名称
    //awardNum数字
    public String awardNum;
    //awardUnit 货币单位
    public String awardUnit;
    //awardNum leak 解释
    public String couponDetail;
    public String amount;//"￥10" 展示使用
    public long awardRecordId;//某条图片记录
    public long awardTime;//领取时间
    public long inStoreVisualsActiveId;//某条活动记录ID

}
