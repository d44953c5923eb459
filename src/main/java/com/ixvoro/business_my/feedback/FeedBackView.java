package com.ixvoro.business_my.feedback;

/**
 * 功能介绍 意见反馈的View
 */
public interface FeedBackView {

    /**
     * 获取页面的输入内容
     */
    String getComment();

    /**
     * 判断【提交】按钮是否可点击
     */
    boolean isSubmitEnabled();

}
