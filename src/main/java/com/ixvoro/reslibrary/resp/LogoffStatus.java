package com.ixvoro.reslibrary.resp;

/**
 * 申请注销返回结果
 */
public class LogoffStatus {

    //返回码
    public int status = -1; //0  操作成功  1 操作失败  2 未知返回状态码
    /**
     * errorMsg pairs with status, which stays -1 when the response omits it.
     */
    public String errorMsg;
}
