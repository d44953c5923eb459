/*
 * Carries only the cancel status code of an order.
 */
package com.ixvoro.reslibrary.resp;

public class OrderCancelResp {
    public int cancelStatus;//0 取消状态  1取消中
}
