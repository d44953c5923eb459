/*
 * Holds a payment data string together with an integer route value.
 */
package com.ixvoro.reslibrary.resp;

public class AlipayPayParamModel {
    public String dataStr;
    public int alipayRoute;//支付宝支付完成后需要跳转的路由
}
