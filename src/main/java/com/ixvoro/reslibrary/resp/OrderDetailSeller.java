package com.ixvoro.reslibrary.resp;

/**
 * 供应商 名称  电话
 */
public class OrderDetailSeller {
    /**
     * Both fields are null when the response omits them.
     */
    public String name;//名称
    public String phone;//电话
}
