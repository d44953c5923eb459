package com.ixvoro.reslibrary.resp;

/**
 * 订单adapter父类
 */
public class OrderDetailAdapterModel {
    /**
     * 是否展开
     */
    public boolean isShow;

    /**
     * adapter类型 ---自定义
     */
    public int itemType;
}
