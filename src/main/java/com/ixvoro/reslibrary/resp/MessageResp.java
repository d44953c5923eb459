package com.ixvoro.reslibrary.resp;

public class MessageResp {

    public String title;//消息名称
    public String firstNoticeContent;//标题--相当于中标题
    public long firstNoticeTime;//时间
    public int type;//消息分类 1意见反馈、2订单动态、3系统通知
    /**
     * Defaults to 0, which is not the listed yes value 1.
     */
    public int hasNew;//是否有新消息 1：是
    public int newNoticeCount;//消息条数
    public String imageUrl;

}
