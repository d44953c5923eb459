package com.ixvoro.android.dianjia.model.response;

/**
 * Unset int fields read 0, which equals the first listed status.
 */
public class YlxStatusModel {

    /**
     * 0:未申请
     * 1:办理中
     * 2：已同意
     * 3：已拒绝
     */
    public int status;

    /**
     * 拒绝理由
     */
    public String remark;

    /**
     * 是否为店铺深度服务
     */
    public int isYLXService;

}
