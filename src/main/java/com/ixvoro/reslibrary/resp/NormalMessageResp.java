package com.ixvoro.reslibrary.resp;

/**
 * 全部消息 --- 意见反馈 -- 订单动态--- 系统通知
 */
public class NormalMessageResp {
    public String returnCode;
    public String title;
    public String content;//弹窗--内容
    public String orderCode;
    public long noticeDate;//时间
    /**
     * These codes differ from MessageResp.type, where 1 is feedback rather than notice.
     */
    public int noticeType;//消息类型(1公告 2订单动态 3系统通知 4意见反馈)
}
