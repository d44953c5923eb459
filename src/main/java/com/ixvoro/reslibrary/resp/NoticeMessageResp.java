package com.ixvoro.reslibrary.resp;

/**
 * 意见反馈 -- 个人消息
 */
public class NoticeMessageResp {

    public String title;//消息名称
    public String content;//弹窗--内容
    public long createTime;
    /**
     * A boolean, unlike the int new-message flags in MessageResp; defaults to false.
     */
    public boolean readStatus;
}
