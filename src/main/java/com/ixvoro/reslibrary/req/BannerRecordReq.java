package com.ixvoro.reslibrary.req;

public class BannerRecordReq {

    /**
     * Times and IDs are Long and may be null, while indexs and moduleIndex default to 0.
     */
    public Long onlineTimeBegin; //专题开始时间


    public Long onlineTimeEnd; //专题结束时间


    public String title; //专题标题


    public Long activityID;//专题id


    public String activeCode; //测试活动编号


    public int indexs; //坑位


    public int moduleIndex; //模块位置


    public Long brandId; //品牌id


    public String brandName; //品牌名字


    public Integer links; //链接类型


    public String linksname; //链接值


    public String actionName; //事件名
}
